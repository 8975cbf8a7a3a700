/*
 * One overlay that shows an error panel, shows a loading panel with a frame animation, or hides
 * both. show makes the whole view visible and switches which panel shows. It starts the loading
 * image's AnimationDrawable only when it is not already running, and stops it when switching to
 * error. hide stops the animation and collapses the view and both panels. Every branch casts the
 * loading image's drawable to AnimationDrawable, so the layout must give that image one, or a
 * ClassCastException is thrown.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.WebExceptionViewBinding
import timber.log.Timber

class WebPageLoadingExceptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context,attrs,defStyleAttr) {

/**
 * Selects which panel show displays.
 */
public enum class StatusType {
    error, loading
}

    lateinit var binding : WebExceptionViewBinding
    
    init {
        // Attaches the inflated layout to this view and binds its children by id.
        binding = WebExceptionViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.web_exception_view, this, true))

    }

    fun show(type: StatusType) {
        Timber.tag("web1").d("WebPageLoadingExceptionView show")
        visibility = View.VISIBLE
        if (type == StatusType.error) {
            binding.errorView.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
            binding.loadingViewLoading.let {
                // Stopping here keeps the animation from running while its panel is gone.
                val drawable = it.drawable as AnimationDrawable
                if (drawable.isRunning) {
                    drawable.stop()
                }
            }
        } else if (type == StatusType.loading) {
            binding.errorView.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
            binding.loadingViewLoading.let {
                val drawable = it.drawable as AnimationDrawable
                // The guard leaves an animation that is already running untouched when
                // show(loading) is called again.
                if (!drawable.isRunning) {
                    drawable.start()
                }
            }
        }
    }

    fun hide() {
        // Leaves the view in the same state whichever panel was showing before.
        visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.loadingViewLoading.let {
            val drawable = it.drawable as AnimationDrawable
            if (drawable.isRunning) {
                drawable.stop()
            }
        }
    }

}
