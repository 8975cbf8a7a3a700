/*
 * Hosts an injected X5WebFragment and runs two native flows for it, map location picking and QR
 * scanning. Each flow sends its result back to the fragment along with the callbackId the fragment
 * supplied. A public method starts each flow: it stores callbackId (and, for scanning, args) in
 * fields and then launches another activity. The result callback reads those fields back. The
 * fields are saved in onSaveInstanceState and restored in onCreate, so a recreated activity still
 * has them when the result arrives. The fragment also controls the status bar strip through
 * setImmersiveStatusBar and setStatusBarColor.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.king.zxing.app.QRCodeActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ColorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.StatusBarUtils
import com.dorlarex.serviceplatform.supplier.web.R
import com.dorlarex.serviceplatform.supplier.web.data.LocationModel
import com.dorlarex.serviceplatform.supplier.web.databinding.WebActivityBinding
import com.dorlarex.serviceplatform.supplier.web.ui.fragment.X5WebFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class X5WebActivity : Hilt_X5WebActivity() {
    lateinit var binding: WebActivityBinding

    @Inject
    lateinit var webFragment: X5WebFragment
    private lateinit var args: String
    private lateinit var callbackId: String
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires. Missing data or extras fall back to 0.0 and empty strings.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val latitude = result.data?.getDoubleExtra("latitude", 0.0) ?: 0.0
            val longitude = result.data?.getDoubleExtra("longitude", 0.0) ?: 0.0
            val province = result.data?.getStringExtra("province") ?: ""
            val city = result.data?.getStringExtra("city") ?: ""
            val area = result.data?.getStringExtra("area") ?: ""
            val name = result.data?.getStringExtra("name") ?: ""
            val detail = result.data?.getStringExtra("detail") ?: ""
            val provinceId = result.data?.getStringExtra("provinceId") ?: ""
            val cityId = result.data?.getStringExtra("cityId") ?: ""
            val areaId = result.data?.getStringExtra("areaId") ?: ""


            val locationModel = LocationModel()
            locationModel.latitude = latitude
            locationModel.longitude = longitude
            locationModel.address = detail
            locationModel.name = name
            locationModel.province = province
            locationModel.city = city
            locationModel.district = area
            locationModel.provinceId = provinceId
            locationModel.cityId = cityId
            locationModel.areaId = areaId
            val locationModelJson = Gson().toJson(locationModel)
            // If MapActivity returns no data, for example when the user backs out, both IDs are
            // empty and the fragment gets no callback.
            if (provinceId == "" && cityId == "") {
                return@registerForActivityResult
            }

            webFragment.callBackLocation(locationModel, callbackId)
        }

    /**
     * Stores callbackId before launching, because the result callback reads it and would fail on
     * an unset lateinit.
     */
    fun skipMapActivity(callbackId: String) {
        this.callbackId = callbackId
        resultLauncher.launch(
            Intent(
                this,
                MapActivity::class.java,
            ),
        )
    }

    /**
     * Passes the raw ActivityResult on unparsed, whatever its result code, along with the args and
     * callbackId stored by launcherQrCodeScanActivity.
     */
    private val qrCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            webFragment.callBackQrCode(args, result, callbackId)
        }

    /**
     * 扫码
     */
    fun launcherQrCodeScanActivity(
        data: String,
        callbackId: String,
    ) {
        args = data
        this.callbackId = callbackId
        qrCodeLauncher.launch(
            Intent(
                this,
                QRCodeActivity::class.java,
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the values kept by onSaveInstanceState. On a first start the bundle is null and
        // both fields stay uninitialized.
        savedInstanceState?.getString("args")?.let { args = it }
        savedInstanceState?.getString("callbackId")?.let { callbackId = it }
        StatusBarUtils.setStatusBarTranslucent(this)
        binding = WebActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addWebFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks avoid reading a lateinit field before either flow has started,
        // which would throw.
        if (::args.isInitialized) outState.putString("args", args)
        if (::callbackId.isInitialized) outState.putString("callbackId", callbackId)
    }

    private fun addWebFragment() {
        // The fragment gets this activity's intent extras as its arguments. Replace puts it in
        // fragment_container, and commitAllowingStateLoss lets the commit go ahead even after
        // state has been saved.
        webFragment.arguments = intent?.extras
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, webFragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Hiding the strip lets web content run under the translucent status bar set in onCreate.
     * Showing it keeps content below the bar.
     */
    fun setImmersiveStatusBar(isImmersive: Boolean) {
        binding.statusBarHeightView.visibility = if (isImmersive) View.GONE else View.VISIBLE
    }

    /**
     * The color only applies while the strip is visible, so it is ignored after
     * setImmersiveStatusBar(true). Call setImmersiveStatusBar(false) first for it to take effect.
     * bgColor must be a form that ColorUtils.parseColor accepts.
     */
    fun setStatusBarColor(bgColor: String) {
        if (binding.statusBarHeightView.visibility == View.VISIBLE) {
            binding.statusBarHeightView.setBackgroundColor(ColorUtils.parseColor(bgColor))
        }
    }
}
