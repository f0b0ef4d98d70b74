/*
 * Lists the user's cards from a live ObjectBox query, with a header that shows the count, and lets
 * a tapped card be shared or deleted through a menu. The subscription refills mCardList and
 * redraws the adapter each time it delivers results, so the delete handler never edits the list
 * itself. A tap stores the tapped view in mLlCard and opens CardMenuDialog. The dialog calls back
 * onCardShare, which passes that view to createShareFile, or onCardDelete, which keeps the card in
 * mActionCard and fades in a confirm panel whose confirm button deletes it. onDestroy cancels the
 * subscription.
 */
package com.drararen.dbbq.activity

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.MyCardsAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.dialog.CardMenuDialog
import com.drararen.dbbq.model.Card
import com.drararen.dbbq.view.MyCardsHeaderView

import emmo.app.common.util.statusbar.StatusBarCompat

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class MyCardsActivity : EMMOActivity(),
    View.OnClickListener, MyCardsAdapter.OnMyCardsActionListener, CardMenuDialog.OnCardMenuListener {

    /**
     * Backing list handed to the adapter. Only the query observer changes it, and it does so in
     * place, so the adapter keeps the same reference.
     */
    private val mCardList = mutableListOf<Card>()

    private lateinit var mLlAb: LinearLayout

    private lateinit var mAdapter: MyCardsAdapter
    private lateinit var mHeaderView: MyCardsHeaderView

    private lateinit var mLlCardDelete: View
    private var mSubscription: DataSubscription? = null
    /**
     * View of the card tapped last. It stays null until the first tap, and onCardShare does
     * nothing while it is null.
     */
    private var mLlCard: View? = null

    /**
     * Card waiting for delete confirmation; set in onCardDelete and read by the confirm button.
     */
    private var mActionCard: Card? = null

    override fun getLayoutResID(): Int = R.layout.activity_my_cards

    /**
     * initView must run before setListener, which uses mAdapter. The subscription starts last
     * because its observer writes to mAdapter and mHeaderView.
     */
    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.my_cards_ll_ab)
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mHeaderView = MyCardsHeaderView(this)
        mAdapter = MyCardsAdapter(this, mCardList)
        mAdapter.setHeaderView(mHeaderView)
        val recyclerList = findViewById<RecyclerView>(R.id.my_cards_rv_cards)
        recyclerList.layoutManager = LinearLayoutManager(this)
        (recyclerList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerList.adapter = mAdapter
        OverScrollDecoratorHelper.setUpOverScroll(recyclerList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        initCardDeleteDialog()
    }

    private fun initCardDeleteDialog() {
        mLlCardDelete = findViewById(R.id.my_cards_ll_card_delete)
        mLlCardDelete.setBackgroundColor(
            PrefSet.mThemeOp.lighten(0.1f, 0.8)
        )
        val block = findViewById<View>(R.id.my_cards_ll_card_delete_block)
        val blockColor = PrefSet.mThemeOp.lighten(0.3f)
        // The block's background must be a GradientDrawable; its colour is set in place to a
        // lighter theme shade.
        val blockShape = block.background as GradientDrawable
        blockShape.setColor(blockColor)
    }

    private fun setListener() {
        val viewList = arrayOf(
            R.id.btn_back,
            R.id.my_cards_ll_card_delete,
            R.id.my_cards_btn_card_delete_cancel,
            R.id.my_cards_btn_card_delete_confirm
        )

        for (view in viewList) {
            findViewById<View>(view).setOnClickListener(this)
        }

        mAdapter.setOnMyCardsActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when(v?.id) {
            R.id.btn_back -> finish()
            // Tapping the dim backdrop and pressing cancel both only fade the panel out.
            R.id.my_cards_ll_card_delete,
            R.id.my_cards_btn_card_delete_cancel -> hideCardDeleteBlock()
            R.id.my_cards_btn_card_delete_confirm -> {
                hideCardDeleteBlock()
                // When no card was picked, mActionCard is null and nothing is deleted. Otherwise
                // the query observer refreshes the list after the delete.
                mActionCard?.let {
                    Card.CREATOR.delete(it)
                }
            }
        }
    }

    // Adapter - 卡片点击事件
    override fun onCardsClick(position: Int, view: View?) {
        vibratorAndSound()
        mLlCard = view
        // The dialog gets the tapped view, and it gets this activity as listener for its share and
        // delete callbacks.
        CardMenuDialog(this, mCardList[position], this)
            .setClickedView(view)
            .show()
    }

    // Dialog - 卡片删除事件
    override fun onCardDelete(card: Card) {
        vibratorAndSound()
        mActionCard = card
        showCardDeleteBlock()
    }

    // Dialog - 卡片分享事件
    override fun onCardShare(card: Card) {
        vibratorAndSound()
        mLlCard?.apply {
            // The file is built on the IO dispatcher, and sharing resumes on the main thread.
            // lifecycleScope cancels the work if the activity is destroyed. A null file skips
            // sharing.
            lifecycleScope.launch {
                val cardFile = withContext(Dispatchers.IO) {
                    createShareFile(this@apply)
                }
                if (cardFile != null) {
                    shareFile(cardFile, "image/*")
                }
            }
        }
    }

    // 隐藏卡片删除界面
    private fun hideCardDeleteBlock() {
        mLlCardDelete.let {
            val showAnim = AlphaAnimation(1f, 0f)
            showAnim.duration = 300
            // fillAfter holds alpha 0 until onAnimationEnd sets the view GONE, so the panel does
            // not flash back to full opacity.
            showAnim.fillAfter = true
            showAnim.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlCardDelete.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            it.startAnimation(showAnim)
        }
    }

    // 显示卡片删除界面
    private fun showCardDeleteBlock() {
        // Made visible before the fade-in starts, because a GONE view would not show the
        // animation.
        mLlCardDelete.visibility = View.VISIBLE
        mLlCardDelete.let {
            val showAnim = AlphaAnimation(0f, 1f)
            showAnim.duration = 300
            showAnim.fillAfter = true
            showAnim.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            it.startAnimation(showAnim)
        }
    }

    // 返回键
    override fun onBackPressed() {
        // Back first closes an open delete panel and leaves the activity only when no panel is
        // open.
        if (mLlCardDelete.visibility == View.VISIBLE) {
            hideCardDeleteBlock()
        } else {
            super.onBackPressed()
        }
    }

    // 初始化卡片订阅
    private fun initQuerySubscription() {
        // AndroidScheduler delivers results on the main thread, first with the current cards and
        // again after changes. Each delivery replaces the whole list and the header count. The
        // empty onError drops query errors.
        mSubscription = Card.CREATOR.queryAllCard()
            .subscribe()
            .on(AndroidScheduler.mainThread())
            .onError {  }
            .observer { data ->
                mCardList.clear()
                mCardList.addAll(data)
                mAdapter.notifyDataSetChanged()

                mHeaderView.updateCardsCnt(data.size)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops deliveries to an adapter and header that belong to a destroyed
        // activity.
        mSubscription?.cancel()
    }
}
