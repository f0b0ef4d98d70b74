/*
 * Animates a radio button's compound drawables: each check grows them from a small to a full
 * scale, and an uncheck returns them to full size. Scale limits come from XML attributes.
 * setChecked starts a ValueAnimator whose frames call onAnimationUpdate, which resizes each side
 * drawable from bounds saved on the first frame. onDraw recenters the top drawable when gravity is
 * exactly CENTER.
 */
package com.drararen.dbbq.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatRadioButton

import com.drararen.dbbq.R

class AnimatedRadioButton : AppCompatRadioButton, ValueAnimator.AnimatorUpdateListener {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Current scale from the last animation frame; 1.0 means full size, and an uncheck only
     * animates when it differs from 1.0.
     */
    private var animatedScaleRate = 1.0f // 动画执行过程中绘制缩放比例系数
    /**
     * Original bounds per side, taken once on the first animation frame so every frame scales from
     * the same originals and the shrink never compounds.
     */
    private var mDefaultDrawableBounds: Array<Rect?>? = null
    /**
     * 选中时缩放动画的起止比例
     */
    private var minScaleRate = 0.85f
    private var maxScaleRate = 1.0f
    private var animationOpen = true

    private fun init(context: Context?, attrs: AttributeSet?) {
        val typedArray = context?.obtainStyledAttributes(
            attrs,
            R.styleable.FixedAnimatedRadioButton
        )
        typedArray?.let {
            // Attribute indices 0, 1 and 2 map to animationOpen, maxScaleRate and minScaleRate;
            // the defaults match the field initializers, so a missing attribute leaves the value
            // unchanged.
            animationOpen = it.getBoolean(0, true)
            maxScaleRate =
                it.getFloat(1, 1f)
            minScaleRate =
                it.getFloat(2, 0.85f)
            it.recycle()
        }
    }

    override fun setButtonDrawable(drawable: Drawable?) {
        // On KitKat and older, reflection clears CompoundButton's private mButtonDrawable and
        // ignores the passed drawable, so no button image shows; a failed lookup only prints the
        // trace.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                val field = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                field.isAccessible = true
                field[this] = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            super.setButtonDrawable(drawable)
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Before layout, such as during construction, size is zero and no animation is started,
        // though the checked state is still set above.
        if (width == 0 || height == 0) {
            return
        }
        if (!checked) {
            if (animatedScaleRate == 1.0f) return
            //恢复checkbox到未选择状态
            val toNoScale = ValueAnimator.ofFloat(animatedScaleRate, 1f)
            toNoScale.addUpdateListener(this)
            toNoScale.duration = 300
            toNoScale.start()
        } else {
            //checkbox在选择状态
            val toScale = ValueAnimator.ofFloat(minScaleRate, maxScaleRate)
            toScale.addUpdateListener(this)
            toScale.duration = 300
            toScale.start()
        }
    }

    /**
     *获取过渡动画的过程值
     */
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        var rateValue = animation?.animatedValue as Float
        animatedScaleRate = rateValue
        try {
            /**
             * 支持多方向设置图标
             */
            if (mDefaultDrawableBounds == null) {
                /**
                 * getCompoundDrawables(): 0-3分别表示Left、Top、Right、Bottom的Drawable
                 */
                mDefaultDrawableBounds = arrayOfNulls(4)
                val defaultDrawablesArray = compoundDrawables
                var i = 0
                for (defaultDrawable in defaultDrawablesArray) {
                    i.let { index ->
                        if (defaultDrawable != null) {
                            mDefaultDrawableBounds!![index] = Rect(defaultDrawable.bounds)
                        }
                    }
                    i++
                }
            }
            var leftDrawable: Drawable? = null
            var topDrawable: Drawable? = null
            var rightDrawable: Drawable? = null
            var bottomDrawable: Drawable? = null
            val compoundDrawables = compoundDrawables
            var i = 0
            for (compoundDrawable in compoundDrawables) {
                i.let { index ->
                    if (compoundDrawable != null) {
                        mDefaultDrawableBounds?.get(index)?.let {
                            val tempBounds = Rect(it)
                            tempBounds.left = it.left
                            // Width shrinks from the right edge only, height shrinks equally top
                            // and bottom: at rate 0.5, a 100 by 60 box loses 50 on the right and
                            // 15 on top and bottom.
                            tempBounds.right = it.right - (it.width() * (1f - animatedScaleRate)).toInt()
                            tempBounds.top = it.top + (it.height() * (1f - animatedScaleRate)).toInt() / 2
                            tempBounds.bottom = it.bottom - (it.height() * (1f - animatedScaleRate)).toInt() / 2
                            when (index) {
                                0 -> {
                                    // left
                                    compoundDrawable.bounds = tempBounds
                                    leftDrawable = compoundDrawable
                                }
                                1 -> {
                                    // top
                                    compoundDrawable.bounds = tempBounds
                                    topDrawable = compoundDrawable
                                }
                                2 -> {
                                    // right
                                    compoundDrawable.bounds = tempBounds
                                    rightDrawable = compoundDrawable
                                }
                                3 -> {
                                    // bottom
                                    compoundDrawable.bounds = tempBounds
                                    bottomDrawable = compoundDrawable
                                }
                            }
                        }
                    }
                }
                i++
            }
            // A side whose drawable is null or has no saved bounds goes back as null;
            // setCompoundDrawables keeps the bounds just set.
            setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        } catch (e: Exception) {
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = compoundDrawables[1]
        // 居中时让顶部图标垂直居中
        val top = if (gravity == Gravity.CENTER) {
            val left = (width - drawable.intrinsicWidth) / 2
            (height - drawable.intrinsicHeight) / 2
        } else {
            0
        }
        // Bounds set here show from the next draw, as super.onDraw already drew. With height 120
        // and intrinsic height 48, top is 36 and bounds are 0, 36, 48, 84.
        drawable.setBounds(0, top, drawable.intrinsicWidth, drawable.intrinsicHeight + top)
    }

}
