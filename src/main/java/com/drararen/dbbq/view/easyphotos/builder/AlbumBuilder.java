package com.drararen.dbbq.view.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.drararen.dbbq.view.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Activity mActivity;
    private final boolean mCamera;
    private String mFileProviderAuthority;
    private int mCount = 1;

    public AlbumBuilder(Activity activity, boolean camera) {
        mActivity = activity;
        mCamera = camera;
    }

    /** The authority of the FileProvider the camera writes through. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        mFileProviderAuthority = fileProviderAuthority;
        return this;
    }

    /** The most images the album lets the user pick. */
    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    /** Opens the album or the camera; the photos come back to the activity under requestCode. */
    public void start(int requestCode) {
        Intent intent = new Intent(mActivity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, mCamera)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, mFileProviderAuthority)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, mCount);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
