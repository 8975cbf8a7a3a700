/*
 * A non-cancelable modal loading indicator, built from a fixed layout on a transparent window.
 * showLoading and hideLoading both check isShowing first, so callers can call them repeatedly
 * without harm.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.dorlarex.serviceplatform.supplier.commonsdk.R

/**
 * 加载 Dialog
 */
class LoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.LoadingDialog):
    Dialog(context,themeResId) {

    init {
        initView()
    }

    private fun initView() {
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        setContentView(R.layout.common_dialog_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * 显示
     */
    fun showLoading() {
        if (isShowing) {
            return
        }
        show()
    }

    /**
     *  隐藏
     */
    fun hideLoading() {
        if (!isShowing) {
            return
        }
        // Any exception from dismiss is printed and swallowed, so hiding never throws to the
        // caller.
        try {
            dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
