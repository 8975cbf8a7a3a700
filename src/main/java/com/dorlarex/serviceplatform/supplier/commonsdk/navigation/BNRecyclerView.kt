package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The route's crossing list inside the route sheet's BNScrollView; the sheet scrolls, not the list.
 */
class BNRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        isNestedScrollingEnabled = false
    }
}
