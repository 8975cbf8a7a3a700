package com.dorlarex.serviceplatform.supplier.commonsdk.elk

import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElkLogTest {

    @Test
    fun aSignedLogIsAcceptedByTheBackend() {
        TestSdk.init()
        UserCenter.isLogged = false
        ElkLog.uploadLog(ElkLog.EventType.jiguang, ElkLog.jiguang_notification, mapOf("api" to "onRegister", "registrationId" to "170976fa8a8c"))

        TestSdk.waitFor { TestSdk.backend.uploads("appLog").any { it["content"].asString.contains("170976fa8a8c") } }
        val log = TestSdk.backend.uploads("appLog").last { it["content"].asString.contains("170976fa8a8c") }
        assertEquals("jiguang-极光通知事件", log["eventType"].asString)
        assertEquals("Android", log["type"].asString)
    }
}
