package com.dorlarex.serviceplatform.supplier.web

import com.dorlarex.serviceplatform.supplier.thridpartyplatform.RenBaoJiuyuanPlatform
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A rescue platform page that has loaded (X5WebFragment's onPageFinished) sets its order bell from its url. */
@RunWith(RobolectricTestRunner::class)
class RenBaoJiuyuanPlatformTest {
    private val page = BridgePage()

    @Test
    fun theOrderBellTypeOfTheUrlGoesToThePageAlsoBesideAParameterWithoutAValue() {
        RenBaoJiuyuanPlatform.handleWebViewDidFinish(page.webView, "https://h5.example/order?platform=jiuyuan&flag=oredrBell&type=2&debug")
        assertEquals("changeBell({\"type\":2})", page.script)
    }
}
