/*
 * Shows a list of image paths as thumbnails, one row per path, each loaded from local storage
 * through ImageLoaderUtil with one placeholder image. Taps on a thumbnail or its delete button go
 * to the listener along with the row position. The adapter reads mData on every bind, so the
 * caller owns the list and must notify the adapter after changing it.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.nostra13.universalimageloader.core.DisplayImageOptions
import emmo.app.common.util.ImageLoaderUtil

class AddMediaAdapter(
    private val mContext: Context,
    private val mData: List<String>
) : RecyclerView.Adapter<AddMediaAdapter.MyHolder>() {

    /**
     * Nullable, so taps before a listener is set, or after it is cleared with null, do nothing.
     */
    private var mListener: OnAddMediaActionListener? = null

    interface OnAddMediaActionListener {
        fun onMediaView(position: Int)
        fun onMediaDel(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_add_media, parent, false)
        return MyHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])

        // The position is captured when the row binds, so after a removal the caller must notify
        // the adapter so that the remaining rows rebind with current indices.
        holder.imgMedia.setOnClickListener {
            mListener?.onMediaView(position)
        }
        holder.btnDel.setOnClickListener {
            mListener?.onMediaDel(position)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imgMedia: ImageView = itemView.findViewById(R.id.item_add_media_img_media)
        var btnDel: ImageView = itemView.findViewById(R.id.item_add_media_btn_del)

        fun setContent(item: String) {

            // One placeholder covers loading, empty path and failure. RGB_565 uses two bytes per
            // pixel, half of ARGB_8888, at the cost of transparency. The options object is rebuilt
            // on every bind.
            ImageLoaderUtil.displayFromSDCard(
                item, imgMedia, DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.img_photo_none)
                    .showImageForEmptyUri(R.mipmap.img_photo_none)
                    .showImageOnFail(R.mipmap.img_photo_none)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build()
            )

        }
    }

    fun setOnAddMediaActionListener(listener: OnAddMediaActionListener?) {
        mListener = listener
    }
}
