package com.drararen.dbbq.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.drararen.dbbq.view.easyphotos.engine.ImageEngine;

import java.io.File;

/**
 * Loads images with Glide: for the EasyPhotos album (ImageEngine) and for the app's theme
 * backgrounds.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Loads a picture file. The file's time of change is part of the cache key, so a picture saved
     * again under the same path is shown anew.
     */
    public void loadPhoto(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).signature(new ObjectKey(file.lastModified())).into(imageView);
    }

    /**
     * Stops any load into the view and clears it.
     */
    public void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }
}
