/*
 * Builds question-and-answer entries from four parallel string array resources, holding Chinese
 * and English questions and answers, and shows them in a vertical list. Tapping an entry sends
 * that QA as a Parcelable under the key "QA" to QADetailActivity, and the back button closes the
 * screen. init runs loadExtraData, initView and setListener in that order.
 */
package com.drararen.dbbq.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.QAAdapter
import com.drararen.dbbq.model.QA
import emmo.app.common.util.statusbar.StatusBarCompat
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class HelpActivity : EMMOActivity(), View.OnClickListener, QAAdapter.OnQAActionListener {

    private lateinit var mLlAb: LinearLayout

    private val mQAList = mutableListOf<QA>()

    override fun getLayoutResID(): Int {
        return R.layout.activity_help
    }

    override fun init() {
        //加载额外的数据
        loadExtraData()
        //初始化View
        initView()
        //设置事件监听
        setListener()
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
        }
    }

    /**
     * position is used as an index into mQAList, the list passed to QAAdapter.
     */
    override fun onQADetail(position: Int) {
        vibratorAndSound()
        val bundle = Bundle().apply {
            putParcelable("QA", mQAList[position])
        }
        switchActivity(QADetailActivity::class.java, bundle)
    }

    private fun loadExtraData() {
        intent.extras
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.help_ll_ab)
        // Sized like the other screens' bars: status bar height plus the y100 dimension, with top
        // padding equal to the status bar height so the content clears the translucent status bar.
        mLlAb.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
            )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        val questionCNArray = resources.getStringArray(R.array.help_question_cn)
        val questionENArray = resources.getStringArray(R.array.help_question_en)
        val answerCNArray = resources.getStringArray(R.array.help_answer_cn)
        val answerENArray = resources.getStringArray(R.array.help_answer_en)
        // Entries are matched by index, and the Chinese question array sets how many there are.
        // Each other array needs at least as many items, or indexing throws. Example: 3 Chinese
        // questions read indices 0 to 2 of the other three arrays.
        questionCNArray.forEachIndexed { index, s ->
            mQAList.add(QA(s, questionENArray[index], answerCNArray[index], answerENArray[index]))
        }
        val rvQuestion = findViewById<RecyclerView>(R.id.help_rv_question)
        rvQuestion.layoutManager = LinearLayoutManager(this)
        val adapter = QAAdapter(this, mQAList)
        // The listener is set on the adapter before it is attached, so taps reach onQADetail from
        // the start.
        adapter.setOnQAActionListener(this)
        rvQuestion.adapter = adapter
        //使用利用自定义facility library实现RV边界回弹效果
        OverScrollDecoratorHelper.setUpOverScroll(rvQuestion, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    private fun setListener() {
        intArrayOf(R.id.btn_back).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }
    }
}
