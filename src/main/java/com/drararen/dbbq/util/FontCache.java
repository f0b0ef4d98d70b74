package com.drararen.dbbq.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces by path, each made once: from the app's assets when isAsset, else from a file.
 * A font that cannot be loaded gives null, which setTypeface takes as the default face.
 */
public class FontCache {

    private static final HashMap<String, Typeface> sCache = new HashMap<>();

    public static Typeface get(Context context, String fontPath, boolean isAsset) {
        synchronized (sCache) {
            Typeface typeface = sCache.get(fontPath);
            if (typeface == null) {
                try {
                    typeface = isAsset
                            ? Typeface.createFromAsset(context.getAssets(), fontPath)
                            : Typeface.createFromFile(fontPath);
                } catch (RuntimeException e) {
                    return null;
                }
                sCache.put(fontPath, typeface);
            }
            return typeface;
        }
    }
}
