/*
 * Carries one help entry between screens as a Parcelable, and CREATOR rebuilds it from a parcel.
 */
package com.drararen.dbbq.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One help question with its answer, in Chinese and English. Passed to QADetailActivity as "QA".
 */
data class QA(
    val questionCn: String?,
    val questionEn: String?,
    val answerCn: String?,
    val answerEn: String?
) : Parcelable {

    /**
     * Reads the four strings in the order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionCn)
        parcel.writeString(questionEn)
        parcel.writeString(answerCn)
        parcel.writeString(answerEn)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QA> {
        override fun createFromParcel(parcel: Parcel): QA {
            return QA(parcel)
        }

        override fun newArray(size: Int): Array<QA?> {
            return arrayOfNulls(size)
        }
    }
}
