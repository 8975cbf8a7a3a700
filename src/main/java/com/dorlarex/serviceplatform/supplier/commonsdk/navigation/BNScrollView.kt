package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scrolling content of the route sheet (BNScrollLayout).
 */
class BNScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
