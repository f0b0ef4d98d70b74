package com.drararen.dbbq.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * The first frame of a gif, as a still picture.
     */
    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asGif().load(gifUri).into(imageView);
    }

    /**
     * Loads the picture at width x height and waits for it; call off the main thread.
     */
    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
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
