package com.drararen.dbbq.view.easyphotos;

import android.app.Activity;

import com.drararen.dbbq.view.easyphotos.builder.AlbumBuilder;
import com.drararen.dbbq.view.easyphotos.engine.ImageEngine;

/**
 * Picks images from the album or takes one with the camera. The result Intent holds an
 * ArrayList of Photo under RESULT_PHOTOS.
 */
public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** The album, picking through the system's image picker; no camera tile is offered. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    /** The camera, saving its one photo through the FileProvider. */
    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true);
    }
}
