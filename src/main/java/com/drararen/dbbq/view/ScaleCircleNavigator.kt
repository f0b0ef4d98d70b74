/*
 * Paints a page indicator driven by the pager callbacks. onPageScrolled and onPageSelected write
 * each circle's radius into mRadiusList, and onDraw derives each circle's colour from its radius,
 * so size and colour change together. radiusAt rebuilds the list whenever circleCount no longer
 * matches its size, with the circle at mCurrentIndex at full size. onPageScrollStateChanged
 * records the scroll state, which onPageSelected reads. Taps are handled only after a click
 * listener has been set.
 */
package com.drararen.dbbq.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import emmo.app.common.view.magicindicator.abs.IPagerNavigator

/**
 * A row of circles for a MagicIndicator, one per page: the selected page's circle grows from the
 * small to the large radius and turns from the normal to the selected colour as the pager moves.
 * A tap on a circle tells the click listener that circle's index.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {

    /**
     * The measured width depends on the count, so a new count needs a new layout as well as a
     * redraw.
     */
    var circleCount = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private var mNormalCircleColor = Color.LTGRAY
    private var mSelectedCircleColor = Color.GRAY
    private val mMinRadius = dp(3f)
    private val mMaxRadius = dp(4f)
    private val mCircleSpacing = dp(8f)

    // The radius of each circle as last drawn, moved by onPageScrolled and onPageSelected.
    private val mRadiusList = ArrayList<Float>()
    private var mCurrentIndex = 0
    private var mCircleClickListener: ((Int) -> Unit)? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val mArgbEvaluator = ArgbEvaluator()
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mDownX = 0f
    private var mDownY = 0f
    private var mScrollState = ViewPager.SCROLL_STATE_IDLE

    fun setNormalCircleColor(color: Int) {
        mNormalCircleColor = color
        invalidate()
    }

    fun setSelectedCircleColor(color: Int) {
        mSelectedCircleColor = color
        invalidate()
    }

    fun setCircleClickListener(listener: (Int) -> Unit) {
        mCircleClickListener = listener
        isClickable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every slot is as wide as a full-size circle, so a growing circle never pushes the others
        // aside; for example, 3 circles with a 4 dp radius and 8 dp spacing take 3*8 + 2*8 = 40
        // dp, plus padding.
        val width = (circleCount * mMaxRadius * 2 + Math.max(circleCount - 1, 0) * mCircleSpacing).toInt() +
                paddingLeft + paddingRight
        val height = (mMaxRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    /** The x of circle i's centre, the row being centred in the view. */
    private fun circleX(i: Int): Float {
        val rowWidth = circleCount * mMaxRadius * 2 + Math.max(circleCount - 1, 0) * mCircleSpacing
        // Any width left over is split evenly on both sides, so the row stays centred even when
        // the view is wider than measured.
        val left = (width - rowWidth) / 2f
        return left + mMaxRadius + i * (mMaxRadius * 2 + mCircleSpacing)
    }

    private fun radiusAt(i: Int): Float {
        // A list sized for an old count is thrown away and rebuilt, which also resets every radius
        // to the idle state.
        if (mRadiusList.size != circleCount) {
            mRadiusList.clear()
            for (j in 0 until circleCount) mRadiusList.add(if (j == mCurrentIndex) mMaxRadius else mMinRadius)
        }
        return mRadiusList[i]
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        for (i in 0 until circleCount) {
            val radius = radiusAt(i)
            // This maps radius to colour: 0 at the small radius and 1 at the large one, so a
            // radius of 3.5 dp gives 0.5 and a colour halfway between the two.
            val fraction = (radius - mMinRadius) / (mMaxRadius - mMinRadius)
            mPaint.color = mArgbEvaluator.evaluate(fraction, mNormalCircleColor, mSelectedCircleColor) as Int
            canvas.drawCircle(circleX(i), cy, radius, mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener, touches get View's default handling.
        if (mCircleClickListener == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // A movement beyond the touch slop on either axis counts as a drag, not a tap.
                if (Math.abs(event.x - mDownX) <= mTouchSlop && Math.abs(event.y - mDownY) <= mTouchSlop &&
                        circleCount > 0) {
                    // The circle whose centre is nearest the tap.
                    var nearest = 0
                    for (i in 1 until circleCount) {
                        if (Math.abs(circleX(i) - event.x) < Math.abs(circleX(nearest) - event.x)) nearest = i
                    }
                    mCircleClickListener?.invoke(nearest)
                }
            }
        }
        // The view returns true for every event, including DOWN, so that it goes on to receive the
        // UP.
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (circleCount == 0) return
        // Both indices are clamped so that scrolling on the last page never reads past the end.
        // When they are equal, the first branch of the when is the one that applies. For example,
        // position 1 with offset 0.25 gives circle 1 a radius of 3.75 dp and circle 2 a radius of
        // 3.25 dp.
        val current = Math.min(position, circleCount - 1)
        val next = Math.min(position + 1, circleCount - 1)
        // Calling radiusAt here makes sure the list has circleCount entries before the indexed
        // writes below.
        for (i in 0 until circleCount) radiusAt(i)
        for (i in 0 until circleCount) {
            mRadiusList[i] = when (i) {
                current -> mMinRadius + (mMaxRadius - mMinRadius) * (1 - positionOffset)
                next -> mMinRadius + (mMaxRadius - mMinRadius) * positionOffset
                else -> mMinRadius
            }
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        mCurrentIndex = position
        // A page chosen while the pager is idle (a jump) resets the radii here; while scrolling,
        // onPageScrolled moves them.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // This call sizes the list before the writes below, just as in onPageScrolled.
            for (i in 0 until circleCount) radiusAt(i)
            for (i in 0 until circleCount) mRadiusList[i] = if (i == position) mMaxRadius else mMinRadius
        }
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
        mScrollState = state
    }

    override fun onAttachToMagicIndicator() {
    }

    override fun onDetachFromMagicIndicator() {
    }

    /**
     * Converts dp to px for this display, as the sizes above need.
     */
    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
