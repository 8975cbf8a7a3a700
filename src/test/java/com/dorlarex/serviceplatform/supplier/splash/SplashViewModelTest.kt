/*
 * Drives SplashViewModel through a SplashRepository against a reachable or an unreachable API and
 * records every event it emits into a list, which awaitEvent polls. A refused connection is
 * expected to surface as CheckTokenFail with code "-1". Without stored consent, the bundled
 * privacy config is expected to be shown first. The config saved in PrivacyTool is then expected
 * to switch from a relative link to one under the backend's base URL.
 */
package com.dorlarex.serviceplatform.supplier.splash

import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.splash.datasource.SplashRepository
import com.dorlarex.serviceplatform.supplier.splash.datasource.api.SplashApiService
import com.dorlarex.serviceplatform.supplier.splash.di.SplashApiModule
import com.dorlarex.serviceplatform.supplier.splash.util.SplashStorageUtils
import com.dorlarex.serviceplatform.supplier.splash.viewmodel.SplashUiEvent
import com.dorlarex.serviceplatform.supplier.splash.viewmodel.SplashUiIntent.CheckToken
import com.dorlarex.serviceplatform.supplier.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val app = TestSdk.init()
    /**
     * Filled by the collector coroutine that viewModel launches on the main dispatcher, with a
     * fresh list for each test instance.
     */
    private val events = mutableListOf<SplashUiEvent>()

    /** The view model as Hilt builds it (SplashApiModule's service), with its events collected. */
    private fun viewModel(service: SplashApiService = SplashApiModule().provideSplashApiService()) =
        SplashViewModel(SplashRepository(service)).also { vm ->
            CoroutineScope(Dispatchers.Main).launch { vm.uiEvents.collect { events += it } }
        }

    /**
     * Waits until any event of type T has arrived and returns the first one. The reified type
     * keeps the is-check working at run time, and an earlier event of the same type wins over
     * later ones.
     */
    private inline fun <reified T> awaitEvent(): T {
        TestSdk.waitFor { events.any { it is T } }
        return events.first { it is T } as T
    }

    @Test
    fun anUnreachableServerFailsWithCodeMinusOne() {
        // Port 1 on the loopback address refuses the connection, which reaches the failure path
        // without any network.
        val offline = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(GsonConverterFactory.create())
            .build().create(SplashApiService::class.java)
        viewModel(offline).dispatch(CheckToken("supplier01"))

        assertEquals("-1", awaitEvent<SplashUiEvent.CheckTokenFail>().errorCode)
    }

    @Test
    fun withoutConsentTheBundledPolicyIsShownAndTheServersReplacesIt() {
        SplashStorageUtils.setPrivacyAgreed(false)
        viewModel().checkPrivacyPolicyAgreed()

        assertEquals("服务协议和隐私政策", awaitEvent<SplashUiEvent.ShowPrivacyDialog>().privacyConfig.title)
        // Right after the dialog event, the stored link is still the relative one. The following
        // wait needs the server's config to arrive and replace it with an absolute link.
        assertEquals("business/contentInfo/findContentInfo?contentCode=4", PrivacyTool.getPrivacyPolicyConfig().labels[0].link)
        TestSdk.waitFor { PrivacyTool.getPrivacyPolicyConfig().labels[0].link.startsWith(TestSdk.backend.baseUrl()) }
    }
}
