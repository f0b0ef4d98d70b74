package com.drararen.dbbq.model

import android.graphics.Color
import com.drararen.dbbq.R

/**
 * A colour theme, stored as JSON ("selected_theme_op", "theme_options_photo"). Grid themes draw
 * lines of lineColor over bgColor (isGrid); a photo theme shows bgImgRes, a custom theme the image
 * at customBgPath, with bgColor taken from the picture.
 */
class ThemeOption(
    //名称
    var nameRes: Int = 0,
    //内置背景图，0 = 无
    var bgImgRes: Int = 0,
    //网格线颜色
    var lineColor: Int = 0,
    //主题色
    var bgColor: Int = 0,
    //是否网格
    var isGrid: Boolean = false,
    //自定义背景图路径，"" = 无
    var customBgPath: String? = ""
) {

    /**
     * bgColor blended toward white by amount (0..1).
     */
    fun lighten(amount: Float): Int {
        return Color.rgb(
            blend(Color.red(bgColor), 255, amount),
            blend(Color.green(bgColor), 255, amount),
            blend(Color.blue(bgColor), 255, amount)
        )
    }

    /**
     * The same, with alpha (0..1).
     */
    fun lighten(amount: Float, alpha: Double): Int {
        val c = lighten(amount)
        return Color.argb((alpha * 255).toInt(), Color.red(c), Color.green(c), Color.blue(c))
    }

    /**
     * bgColor blended toward black by amount (0..1).
     */
    fun darken(amount: Float): Int {
        return Color.rgb(
            blend(Color.red(bgColor), 0, amount),
            blend(Color.green(bgColor), 0, amount),
            blend(Color.blue(bgColor), 0, amount)
        )
    }

    private fun blend(from: Int, to: Int, amount: Float): Int {
        return (from + (to - from) * amount).toInt()
    }

    companion object {

        //网格主题（免费）
        @JvmField
        val gridThemes: List<ThemeOption> = listOf(
            grid(R.string.model_theme_cream, "#FFE9B8", "#F5D99A"),
            grid(R.string.model_theme_mint, "#CDEBD8", "#B5DEC4"),
            grid(R.string.model_theme_sky, "#CFE3F5", "#B7D3EE"),
            grid(R.string.model_theme_blush, "#F8D3D8", "#F1BCC3"),
            grid(R.string.model_theme_lavender, "#DCD3F0", "#C9BDE8"),
            grid(R.string.model_theme_mist, "#E6E6E6", "#D4D4D4")
        )

        //纯色主题（会员）
        private val solidThemes: List<ThemeOption> = listOf(
            solid(R.string.model_theme_coral, "#F7A078"),
            solid(R.string.model_theme_lemon, "#FAD85B"),
            solid(R.string.model_theme_sage, "#87B38F"),
            solid(R.string.model_theme_ocean, "#4AA5D2"),
            solid(R.string.model_theme_lilac, "#CAABD7"),
            solid(R.string.model_theme_cocoa, "#A26157")
        )

        //图片主题（会员），bgColor 由 initThemePhotos 从图片取色
        @JvmField
        val photoThemes: MutableList<ThemeOption> = mutableListOf(
            ThemeOption(R.string.model_theme_sunset, R.drawable.model_theme_photo_1, 0, Color.parseColor("#E8B27D"), false, ""),
            ThemeOption(R.string.model_theme_lake, R.drawable.model_theme_photo_2, 0, Color.parseColor("#7DA7C9"), false, ""),
            ThemeOption(R.string.model_theme_forest, R.drawable.model_theme_photo_3, 0, Color.parseColor("#8FB996"), false, "")
        )

        fun getGridThemes(): List<ThemeOption> = gridThemes

        fun getSolidThemes(): List<ThemeOption> = solidThemes

        fun getPhotoThemes(): MutableList<ThemeOption> = photoThemes

        private fun grid(nameRes: Int, bg: String, line: String) =
            ThemeOption(nameRes, 0, Color.parseColor(line), Color.parseColor(bg), true, "")

        private fun solid(nameRes: Int, bg: String) =
            ThemeOption(nameRes, 0, 0, Color.parseColor(bg), false, "")
    }
}
