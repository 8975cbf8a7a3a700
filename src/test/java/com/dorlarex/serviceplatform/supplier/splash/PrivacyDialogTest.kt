package com.dorlarex.serviceplatform.supplier.splash

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyPolicyConfig
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AssetsUtils
import com.dorlarex.serviceplatform.supplier.splash.ui.dialog.PrivacyDialog
import com.dorlarex.serviceplatform.supplier.splash.util.SplashStorageUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {

    /** Shows the dialog with the bundled policy, taps [button] and returns what the listener got. */
    private fun choose(button: Int): Boolean? {
        TestSdk.init()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val config = Gson().fromJson(AssetsUtils.readAssetsFile("splash_privacy_policy.json"), PrivacyPolicyConfig::class.java)
        var answer: Boolean? = null
        val dialog = PrivacyDialog(activity, privacyPolicyConfig = config).apply { onAgreementListener = { answer = it } }
        dialog.show()
        dialog.findViewById<View>(button)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(answer, SplashStorageUtils.isPrivacyPolicyAgreed())
        return answer
    }

    @Test
    fun agreeAndRefuseAreStoredAndReported() {
        assertEquals(true, choose(R.id.tv_agree))
        assertEquals(false, choose(R.id.tv_refuse))
    }
}
