package com.drararen.dbbq.model

/**
 * One VIP product of the goods list (ResultGoodsList). price is shown as "¥$price".
 */
class Goods(
    var goodsId: String? = null,
    var goodsName: String? = null,
    var price: String? = null
)
