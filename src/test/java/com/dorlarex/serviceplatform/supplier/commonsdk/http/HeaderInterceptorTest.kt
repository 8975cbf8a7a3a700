/*
 * Calls the user-info endpoint twice with one token stored. While UserCenter.isLogged is true, the
 * backend answers status 0 with the user's id; after the flag turns false, it answers 401. So the
 * flag is read on each request, not when the service is built at the start.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.http

import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    @Test
    fun theBackendKnowsTheUserOnlyWhileLoggedIn() {
        TestSdk.init()
        val api = HttpClient.createApiService(UserCenter.ApiService::class.java)
        UserCenter.token = TestSdk.backendToken("supplier02", "Test@5678")

        UserCenter.isLogged = true
        val known = runBlocking { api.getExecuteUserInfo() }
        assertEquals(0, known.status)
        assertEquals("10002", known.data!!.providerUser!!.userId)

        UserCenter.isLogged = false
        assertEquals(401, runBlocking { api.getExecuteUserInfo() }.status)
    }
}
