package com.drararen.dbbq.model

import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.ObjectBox
import com.drararen.dbbq.util.UuidUtils
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.query.Query
import java.util.Calendar
import java.util.Date

/**
 * The day's picture and sentence kept in the card pack, one per day (dateStr "yyyy-MM-dd"). The
 * constructor parameters follow Card_'s property order.
 */
@Entity
data class Card(
    @Id(assignable = true)
    var id: Long = UuidUtils.getId(),
    //日期，yyyy-MM-dd
    var dateStr: String? = DateUtil.dateToString(Date(), "yyyy-MM-dd"),
    //图片
    var imageUrl: String? = "",
    //一言
    var content: String? = "",
    //感想
    @NameInDb("my_feel")
    var myFeel: String? = "",
    @NameInDb("create_date")
    var createDate: Long = Date().time,
    @NameInDb("update_date")
    var updateDate: Long = Date().time,
    //软删除
    @NameInDb("is_delete")
    var isDelete: Boolean = false
) {

    companion object CREATOR {

        private val boxFor: Box<Card>
            get() = ObjectBox.boxStore.boxFor(Card::class.java)

        fun addOrUpdate(card: Card): Boolean {
            return boxFor.put(card) > 0
        }

        /**
         * Soft delete: the row stays with isDelete set, and the queries leave it out.
         */
        fun delete(card: Card) {
            card.isDelete = true
            card.updateDate = Date().time
            boxFor.put(card)
        }

        //全部卡片，新的在前
        fun queryAllCard(): Query<Card> {
            val builder = boxFor.query()
            builder.equal(Card_.isDelete, false)
            builder.orderDesc(Card_.createDate)
            return builder.build()
        }

        fun queryTodayCard(): Card? {
            return queryCardWithDate(Calendar.getInstance())
        }

        //指定日期的卡片
        fun queryCardWithDate(cal: Calendar): Card? {
            val builder = boxFor.query()
            builder.equal(Card_.dateStr, DateUtil.dateToString(cal.time, "yyyy-MM-dd"))
            builder.equal(Card_.isDelete, false)
            return builder.build().findFirst()
        }
    }
}
