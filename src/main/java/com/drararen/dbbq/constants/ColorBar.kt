/*
 * Provides a fixed palette of hex colour strings plus a separate global mutable colour list that
 * starts empty.
 */
package com.drararen.dbbq.constants

object ColorBar {
    /**
     * 返回奶油配色
     * @return 颜色十六进制
     */
    val defaultColors: List<String>
        get() {
            // A new 15-entry list is built on each read, so callers can change it without
            // affecting later reads.
            val colorList: MutableList<String> = ArrayList()
            colorList.add("#F36257")
            colorList.add("#F78778")
            colorList.add("#F7A078")
            colorList.add("#FAD85B")
            colorList.add("#FAE75B")
            colorList.add("#A3DF7E")
            colorList.add("#48C975")
            colorList.add("#87B38F")
            colorList.add("#8FE0CA")
            colorList.add("#B9E6F0")
            colorList.add("#4AA5D2")
            colorList.add("#CAABD7")
            colorList.add("#D89CB7")
            colorList.add("#A26157")
            colorList.add("#F36257")
            return colorList
        }

    var mColorHexList: MutableList<String> = ArrayList()
}
