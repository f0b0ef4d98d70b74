package com.drararen.dbbq.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts CropImageActivity on an image and reads back where it wrote the cropped copy.
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;

    static final String EXTRA_SQUARE = "square";

    private final Intent mCropIntent;

    private Crop(Uri source, Uri destination) {
        mCropIntent = new Intent();
        mCropIntent.setData(source);
        mCropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /** Makes the crop box a square. */
    public Crop asSquare() {
        mCropIntent.putExtra(EXTRA_SQUARE, true);
        return this;
    }

    /** The result comes back to the activity under REQUEST_CROP. */
    public void start(Activity activity) {
        mCropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(mCropIntent, REQUEST_CROP);
    }

    /** The uri the cropped image was written to. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }
}
