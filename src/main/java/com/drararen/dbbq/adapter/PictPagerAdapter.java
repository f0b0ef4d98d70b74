/*
 * Feeds a ViewPager with one zoomable page per image file path in the list. For each page it reads
 * only the image's dimensions, then hands the file either to Glide for a PhotoView or, for very
 * tall or narrow images, to a SubsamplingScaleImageView. One Glide RequestManager, bound to the
 * constructor's context, serves every page and is cleared per page in destroyItem. Because
 * getItemPosition always answers POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.drararen.dbbq.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.drararen.dbbq.R;
import com.drararen.dbbq.util.Utils;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.List;

public class PictPagerAdapter extends PagerAdapter {

    /**
     * Height in pixels at or above which a page switches to subsampled display.
     */
    private final static int MAX_SIZE = 6144;
    /**
     * Height-to-width ratio, compared with integer division, above which a page is subsampled.
     */
    private final static int MAX_SCALE = 8;
    private List<String> mDataList;
    private LayoutInflater mInflater;
    private RequestManager mRequestManager;

    public PictPagerAdapter(Context context, List<String> data) {
        mInflater = LayoutInflater.from(context);
        mRequestManager = Glide.with(context);
        mDataList = data;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as stale, so any change to the list always shows.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Cancels any Glide load still aimed at this PhotoView and frees what it holds.
        mRequestManager.clear(((View) object).<View>findViewById(R.id.photoView));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context context = container.getContext();

        View view = mInflater.inflate(R.layout.pict_pager_item_view, null);
        PhotoView photoView = view.findViewById(R.id.photoView);
        SubsamplingScaleImageView subImageView = view.findViewById(R.id.sub_imageview);
        photoView.setVisibility(View.VISIBLE);
        subImageView.setVisibility(View.GONE);
        subImageView.setMaxScale(2F);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: no bitmap is made, just outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mDataList.get(position), options);
        int width = options.outWidth;
        int height = options.outHeight;

        File file = new File(mDataList.get(position));
        // Very tall or very long images are shown with subsampling instead of being loaded whole
        boolean loadSubSample = false;
        // Example: 1000x9000 passes on height alone; 500x5000 gives 10 > 8; 1000x8900 gives 8, so
        // it stays with Glide.
        if (height >= MAX_SIZE || height / width > MAX_SCALE) {
            loadSubSample = true;
        }

        if (loadSubSample) {
            photoView.setVisibility(View.GONE);
            subImageView.setVisibility(View.VISIBLE);
            float scale = Utils.getImageScale(context, file.getAbsolutePath());
            // Starts at the computed scale with the top-left corner in view and no rotation.
            subImageView.setImage(ImageSource.uri(file.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));

        } else {
            mRequestManager.load(Uri.fromFile(file)).into(photoView);
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
