/*
 * A spacer sized by the status bar height, in one of two modes chosen by the use_type attribute.
 * In mode 0, the default, onMeasure forces the view's height to the status bar height. In mode 1
 * that height is added once as top padding and normal LinearLayout measuring applies, so children
 * sit below the bar over this view's background.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.util.StatusBarUtils

class StatusBarHeightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 获取状态栏高度
     */
    private var statusBarHeight = 0

    /**
     * 要设置何种类型的占位View，0:高度占位;1:背景占位
     */
    private var type = 0

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Read once at construction; later changes to the bar height are not picked up.
        statusBarHeight = StatusBarUtils.getStatusBarHeight()
        // Without attrs, type stays 0 and the height mode is used.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView)
            type = ta.getInt(R.styleable.StatusBarHeightView_use_type, 0)
            ta.recycle()
        }
        if (type == 1) {
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (type == 0)
            // Width follows the spec; the height ignores layout_height, so a bar height of 72
            // always gives a 72-pixel-tall view.
            setMeasuredDimension(
                View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                statusBarHeight
            )
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
