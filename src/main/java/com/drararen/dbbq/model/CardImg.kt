package com.drararen.dbbq.model

/**
 * One entry of the daily picture service's newslist (ResultDayImg): the picture and its sentence.
 */
class CardImg(
    var imgurl: String? = null,
    var word: String? = null
)
