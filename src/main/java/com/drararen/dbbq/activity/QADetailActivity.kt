/*
 * Shows a single question-and-answer item, passed in the intent extras under the key "QA", as
 * Chinese and English question and answer texts. init reads the extra before building the views so
 * the texts can be filled in, and a missing extra leaves the layout's default text. The back
 * button is the only control.
 */
package com.drararen.dbbq.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.QAAdapter
import com.drararen.dbbq.model.QA

import emmo.app.common.util.statusbar.StatusBarCompat

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class QADetailActivity : EMMOActivity(), View.OnClickListener, QAAdapter.OnQAActionListener {

    private lateinit var mLlAb: LinearLayout
    private var mQA: QA? = null
    private lateinit var mSvContent: ScrollView
    private lateinit var mTvQuestionCn: TextView
    private lateinit var mTvQuestionEn: TextView
    private lateinit var mTvAnswerCn: TextView
    private lateinit var mTvAnswerEn: TextView

    override fun init() {
        // This must run before initView, which reads mQA to fill the texts.
        loadExtraData()
        initView()
        setListener()
    }

    private fun loadExtraData() {
        intent.extras?.run {
            mQA = getParcelable("QA")
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.qa_detail_ll_ab)
        // The action bar is sized and padded like the profile screen's so that it clears the
        // translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mSvContent = findViewById(R.id.qa_detail_sv_content)
        // This adds a bounce effect to the ScrollView when it is dragged past either end.
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)
        mTvQuestionCn = findViewById(R.id.qa_detail_tv_question_cn)
        mTvQuestionEn = findViewById(R.id.qa_detail_tv_question_en)
        mTvAnswerCn = findViewById(R.id.qa_detail_tv_answer_cn)
        mTvAnswerEn = findViewById(R.id.qa_detail_tv_answer_en)
        mQA?.run {
            mTvQuestionCn.text = this.questionCn
            mTvQuestionEn.text = this.questionEn
            mTvAnswerCn.text = this.answerCn
            mTvAnswerEn.text = this.answerEn
        }
    }

    private fun setListener() {
        intArrayOf(
            R.id.btn_back
        ).let {
            it.forEach { id ->
                findViewById<View>(id).setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * The detail screen needs no action for this listener callback, so its body is empty.
     */
    override fun onQADetail(position: Int) {

    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_qa_detail
    }

}
