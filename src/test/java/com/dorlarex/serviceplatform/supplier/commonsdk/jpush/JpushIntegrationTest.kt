package com.dorlarex.serviceplatform.supplier.commonsdk.jpush

import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JpushIntegrationTest {

    @Test
    fun theRegistrationIdReachesTheBackendForTheLoggedInUser() {
        TestSdk.init()
        UserCenter.token = TestSdk.backendToken("supplier03", "Test@0003")
        UserCenter.isLogged = true
        JpushIntegration.registrationID = "1a0018970a8b2c3d4e5"

        JpushIntegration.uploadRegistrationID()
        TestSdk.waitFor { TestSdk.backend.uploads("regId").any { it["_account"].asString == "supplier03" } }
        val upload = TestSdk.backend.uploads("regId").last { it["_account"].asString == "supplier03" }
        assertEquals("1a0018970a8b2c3d4e5", upload["regId"].asString)
        assertEquals("Android", upload["osType"].asString)
    }
}
