/*
 * Inflates a title bar with a back icon into this ConstraintLayout and configures it from XML
 * attributes. Construction calls initView before parseAttrs because parseAttrs writes through
 * binding, which needs _binding to be set first. The show_back attribute decides whether the back
 * icon is visible and clickable. The title attribute is pushed into the title view through the
 * titleText setter. A back tap calls whatever backClickListener holds at that moment, so callers
 * may assign it at any point after construction.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonWidgetCustomToolbarBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var _binding: CommonWidgetCustomToolbarBinding? = null
    /**
     * Throws a NullPointerException if read before initView assigns _binding; every read in this
     * class comes after that call.
     */
    private val binding get() = _binding!!

    init {
        initView()
        parseAttrs(context,attrs)
    }

    private fun initView() {
        // With attachToRoot true the layout's views become children of this toolbar, and bind then
        // finds them by id.
        _binding =
            CommonWidgetCustomToolbarBinding.bind(LayoutInflater.from(context).inflate(R.layout.common_widget_custom_toolbar,this,true))
        // Draws the title bold through its paint, so no bold typeface is needed.
        binding.toolbarTitle.paint.isFakeBoldText = true
    }

    private fun parseAttrs(context: Context,attrs: AttributeSet?){
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.CustomToolbar)
        // Defaults to true, so the back icon shows unless the XML sets show_back to false.
        val isShowBack = typedArray.getBoolean(R.styleable.CustomToolbar_show_back,true)
        if (isShowBack){
            binding.toolbarBackIv.visibility = View.VISIBLE
            binding.toolbarBackIv.setOnClickListener {
                // When the listener is null, a tap only reports the click to the Sensors Data
                // auto-track helper.
                this.backClickListener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }else{
            binding.toolbarBackIv.visibility = View.GONE
        }
        this.titleText = typedArray.getString(R.styleable.CustomToolbar_title)
        typedArray.recycle()
    }

    var titleText:String? = null
        set(value) {
            field = value
            binding.toolbarTitle.text = value
        }

    var backClickListener:(() -> Unit)? = null

}
