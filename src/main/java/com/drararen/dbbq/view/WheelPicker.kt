package com.drararen.dbbq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration

/**
 * The scroll wheel behind every *Picker: a vertical list with the selected item in the middle row.
 * setData fills it, setSelected(index) moves to an item without telling the listener, and the
 * listener hears selectedValue(index) when the user drags, flings or taps to another item.
 */
abstract class WheelPicker<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mData: MutableList<T> = ArrayList()
    private var mSelectedIndex = 0
    private var mListener: ((Int) -> Unit)? = null

    // How far the list is dragged from the selected item, in px (positive = dragged down).
    private var mOffset = 0f
    private var mLastY = 0f
    private var mDownY = 0f
    private var mDragging = false
    private var mVelocityTracker: VelocityTracker? = null
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val mVisibleCount = 5
    // Row height: the view's height shared by the visible rows (40dp rows until it is sized).
    private var mItemHeight = dp(40f)

    private val mSelectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = sp(20f)
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val mNormalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#B4B3AF")
        textSize = sp(16f)
        textAlign = Paint.Align.CENTER
    }

    /** The text shown for an item. */
    protected open fun format(item: T): String = item.toString()

    /** What the listener receives for the item at index: the item itself or its index. */
    protected abstract fun selectedValue(index: Int): Int

    protected fun itemAt(index: Int): T = mData[index]

    fun setData(data: List<T>) {
        mData.clear()
        mData.addAll(data)
        mSelectedIndex = 0
        mOffset = 0f
        invalidate()
    }

    fun setSelected(index: Int) {
        mSelectedIndex = index
        mOffset = 0f
        invalidate()
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(dp(80f).toInt(), widthMeasureSpec)
        val height = resolveSize((dp(40f) * mVisibleCount).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h > 0) mItemHeight = h.toFloat() / mVisibleCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mData.isEmpty()) return
        val centerX = width / 2f
        val centerY = height / 2f
        val half = mVisibleCount / 2 + 1
        for (i in -half..half) {
            val index = mSelectedIndex + i
            if (index < 0 || index >= mData.size) continue
            val itemCenter = centerY + i * mItemHeight + mOffset
            // The row nearest the middle is drawn as selected.
            val paint = if (Math.abs(itemCenter - centerY) < mItemHeight / 2) mSelectedPaint else mNormalPaint
            val fm = paint.fontMetrics
            canvas.drawText(format(mData[index]), centerX, itemCenter - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mData.isEmpty()) return false
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain()
        mVelocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                mDownY = event.y
                mLastY = event.y
                mDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!mDragging && Math.abs(event.y - mDownY) > mTouchSlop) mDragging = true
                if (mDragging) {
                    mOffset += event.y - mLastY
                    // Keeps the list from being dragged past its first or last item.
                    val maxOffset = mSelectedIndex * mItemHeight
                    val minOffset = -(mData.size - 1 - mSelectedIndex) * mItemHeight
                    mOffset = mOffset.coerceIn(minOffset, maxOffset)
                    invalidate()
                }
                mLastY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val target = if (mDragging) {
                    mVelocityTracker?.computeCurrentVelocity(1000)
                    val velocity = mVelocityTracker?.yVelocity ?: 0f
                    // A fling carries on for a tenth of a second's worth of travel.
                    mSelectedIndex - Math.round((mOffset + velocity * 0.1f) / mItemHeight)
                } else {
                    // A tap on a row above or below the middle moves to that row.
                    mSelectedIndex + Math.round((event.y - height / 2f) / mItemHeight)
                }
                finishTouch()
                select(target.coerceIn(0, mData.size - 1))
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                finishTouch()
                invalidate()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun finishTouch() {
        mDragging = false
        mOffset = 0f
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    private fun select(index: Int) {
        val changed = index != mSelectedIndex
        mSelectedIndex = index
        invalidate()
        if (changed) mListener?.invoke(selectedValue(index))
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}

/** A picker whose items are numbers and whose listener hears the number picked. */
abstract class IntWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelPicker<Int>(context, attrs, defStyleAttr) {
    override fun selectedValue(index: Int): Int = itemAt(index)
}

/** A picker whose items are texts and whose listener hears the index picked. */
abstract class StrWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelPicker<String>(context, attrs, defStyleAttr) {
    override fun selectedValue(index: Int): Int = index
}
