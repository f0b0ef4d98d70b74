package com.drararen.dbbq.activity

import android.graphics.BitmapFactory
import androidx.palette.graphics.Palette
import com.drararen.dbbq.F
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ThemeOption

/**
 * generate runs synchronously, so the stored JSON includes the swatch colours.
 * Themes with no dominant swatch keep their bgColor.
 */
fun initThemePhotos(activity: MainActivity) {
    val mutableList = ThemeOption.getPhotoThemes()
    mutableList.forEach {
        Palette.from(BitmapFactory.decodeResource(activity.resources, it.bgImgRes))
            .maximumColorCount(30)
            .generate().let { palette ->
                val dominantSwatch = palette.dominantSwatch
                if (dominantSwatch != null) {
                    it.bgColor = dominantSwatch.rgb
                }
            }
    }
    PrefSet.mThemePhotoList = mutableList
    activity.putString("theme_options_photo", F.toJson(PrefSet.mThemePhotoList))
}
