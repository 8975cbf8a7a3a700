/*
 * Sends one ELK log event while logged out and with the stored UUID emptied. It then waits for the
 * backend to record an appLog upload carrying the registration id, and checks that upload's event
 * type, platform and generated uuid.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.elk

import android.Manifest
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElkLogTest {

    @Test
    fun aSignedLogIsAcceptedByTheBackend() {
        val app = TestSdk.init()
        UserCenter.isLogged = false
        // a device that tells no ANDROID_ID gets an id of its own, made now
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        StorageClient.defaultStorageService.putString("UUID", "")
        // The registration id doubles as a marker for finding this upload among others the backend
        // has received.
        ElkLog.uploadLog(ElkLog.EventType.jiguang, ElkLog.jiguang_notification, mapOf("api" to "onRegister", "registrationId" to "170976fa8a8c"))

        TestSdk.waitFor { TestSdk.backend.uploads("appLog").any { it["content"].asString.contains("170976fa8a8c") } }
        // last picks the newest matching upload if several tests in the JVM sent one.
        val log = TestSdk.backend.uploads("appLog").last { it["content"].asString.contains("170976fa8a8c") }
        // The event type reaches the backend as its name joined with a label by a dash, not as the
        // bare enum name.
        assertEquals("jiguang-极光通知事件", log["eventType"].asString)
        assertEquals("Android", log["type"].asString)
        assertNotEquals(UUID(0, 0).toString(), log["uuid"].asString)
    }
}
