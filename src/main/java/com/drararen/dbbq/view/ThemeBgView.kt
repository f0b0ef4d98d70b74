/*
 * Shows the current theme's background, choosing one of three sources from PrefSet.mThemeOp each
 * time setBgSource runs: a custom image file, a built-in image resource, or the color drawn by
 * ThemeBackground.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.GlideEngine
import java.io.File

class ThemeBgView(
  private val mContext: Context,
  attrs: AttributeSet? = null
) : RelativeLayout(mContext, attrs) {

  private var mThemeBg: ThemeBackground
  private var mImgPhotoBg: ImageView

  init {
    inflate(mContext, R.layout.theme_bg_view, this)
    mThemeBg = findViewById(R.id.theme_background)
    mImgPhotoBg = findViewById(R.id.theme_photo_bg)
    setBgSource()
  }

  fun setBgSource() {
    val curTheme = PrefSet.mThemeOp
    if (TextUtils.isEmpty(curTheme.customBgPath)) {
      /*
         加载格式一：直接内置资源图片
         加载格式二：ThemeBackground
       */
      GlideEngine.getInstance().clear(mContext, mImgPhotoBg)
      // The Glide clear just above cancels any custom-image load into the same view, so it cannot
      // later overwrite the built-in image; a bgImgRes of 0 means no built-in image, so the photo
      // view is hidden and the color view shows instead.
      if (curTheme.bgImgRes != 0) {
        mImgPhotoBg.visibility = View.VISIBLE
        mImgPhotoBg.setImageResource(curTheme.bgImgRes)
      } else {
        mImgPhotoBg.visibility = View.GONE
        mThemeBg.setColor(curTheme)
      }
    } else {
      // 加载格式三：加载自定义图片
      mImgPhotoBg.visibility = View.VISIBLE
      GlideEngine.getInstance().loadPhoto(mContext, File(curTheme.customBgPath), mImgPhotoBg)
    }
  }

}
