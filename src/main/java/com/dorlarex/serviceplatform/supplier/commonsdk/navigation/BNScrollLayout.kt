package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.math.abs

/**
 * The route page's bottom sheet. Open, it shows the lowest maxOffset px of its height; dragged up
 * (while isScrollEnabled) it expands to the whole height, and a release snaps to the nearer of the
 * two. textView (the prefer button over the sheet) fades out as the sheet expands.
 */
class BNScrollLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    }

    var textView: TextView? = null
    var isScrollEnabled = true

    private var maxOffset = 0
    private var lastY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** Distance the content is pushed down when open: the part above the shown maxOffset px. */
    private val openScroll: Int get() = -(height - maxOffset).coerceAtLeast(0)

    fun setMaxOffset(offset: Int) {
        maxOffset = offset
    }

    fun setToOpen() {
        moveTo(openScroll)
    }

    private fun moveTo(y: Int) {
        scrollTo(0, y.coerceIn(openScroll, 0))
        textView?.alpha = if (openScroll == 0) 1f else scrollY.toFloat() / openScroll
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) setToOpen()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isScrollEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                dragging = false
            }
            // Only an open sheet takes drags from its content; an expanded one leaves them to it.
            MotionEvent.ACTION_MOVE -> dragging = scrollY != 0 && abs(ev.y - lastY) > touchSlop
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch above the shown part of the sheet goes on to the map below.
        if (!isScrollEnabled || (event.actionMasked == MotionEvent.ACTION_DOWN && event.y < -scrollY)) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                moveTo(scrollY - (event.y - lastY).toInt())
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> moveTo(if (scrollY < openScroll / 2) openScroll else 0)
        }
        return true
    }
}
