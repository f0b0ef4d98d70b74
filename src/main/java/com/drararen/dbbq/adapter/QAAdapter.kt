/*
 * Shows a numbered list of question entries, each with a Chinese and an English question line, and
 * reports taps back through a listener. Without a listener, taps do nothing, because the callback
 * is made through a safe call.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.model.QA

class QAAdapter(context: Context, data: List<QA>) : RecyclerView.Adapter<QAAdapter.MyHolder>() {

    private var mContext: Context = context
    private var mData: List<QA> = data

    private var mListener: OnQAActionListener? = null

    interface OnQAActionListener {
        fun onQADetail(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        //根据不同的布局生成ViewHolder
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_qa, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position], position)
        // The captured position serves as both the data index and the adapter position, because
        // this list has no extra rows.
        holder.itemView.setOnClickListener { mListener?.onQADetail(position) }
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvQuestionCn: TextView = itemView.findViewById(R.id.item_qa_tv_question_cn)
        var tvQuestionEn: TextView = itemView.findViewById(R.id.item_qa_tv_question_en)

        fun setContent(item: QA, position: Int) {
            // Numbering starts at 1, so the first entry shows "1." before its Chinese question.
            tvQuestionCn.text = "${position + 1}.${item.questionCn}"
            tvQuestionEn.text = item.questionEn
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnQAActionListener(listener: OnQAActionListener) {
        mListener = listener
    }

}
