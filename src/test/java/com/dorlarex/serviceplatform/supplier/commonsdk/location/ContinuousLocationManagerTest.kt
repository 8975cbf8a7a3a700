/*
 * Runs the continuous location service with its fix taken from the LocationClient.SETTING
 * property, written as latitude,longitude. A first start with a 5 m limit stores nothing; a second
 * with 50 m stores exactly one point and updates the status and the debug track data. The timed
 * upload then sends that position to the backend under the logged-in account.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.location

import androidx.appcompat.app.AppCompatActivity
import com.baidu.location.LocationClient
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.debug.DebugTimberTree
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContinuousLocationManagerTest {

    /**
     * Runs even when an assertion fails, so the service and the property do not carry into the
     * next test.
     */
    @After
    fun stop() {
        ContinuousLocationManager.stopLoctionService()
        System.clearProperty(LocationClient.SETTING)
    }

    @Test
    fun trackedPointsAreStoredAndThePositionIsUploaded() {
        System.setProperty(LocationClient.SETTING, "30.5728,104.0668")
        TestSdk.init()
        UserCenter.token = TestSdk.backendToken("supplier03", "Test@0003")
        UserCenter.isLogged = true
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dao = ContinuousLocationManager.locationResultEntityDao
        runBlocking { dao.deleteAll() }
        // Cleared so the wait below sees the first fix of this start, not one left from before.
        ContinuousLocationManager.lsStatusInfo = null

        ContinuousLocationManager.startLoctionService(activity, 5) // the stand-in's GPS fix is 10 m: kept out
        TestSdk.waitFor { ContinuousLocationManager.lsStatusInfo != null }
        // Checked only once a fix has arrived, so an empty table means the fix was rejected, not
        // that none came.
        assertEquals(0, runBlocking { dao.query("") }.size)
        // Stopped before restarting with the looser limit.
        ContinuousLocationManager.stopLoctionService()

        ContinuousLocationManager.startLoctionService(activity, 50)
        TestSdk.waitFor { runBlocking { dao.query("") }.isNotEmpty() }
        // single also shows that the one fix was stored only once.
        val point = runBlocking { dao.query("") }.single()
        assertEquals(30.5728, point.latitude, 1e-9)
        assertEquals(104.0668, point.longitude, 1e-9)
        assertEquals(30.5728, ContinuousLocationManager.lsStatusInfo!!.bdLocationLast!!.latitude, 1e-9)
        assertEquals(104.0668, DebugTimberTree.locationServiceData.last().longitude, 1e-9) // the debug track page's data

        LocationInfoTimerUpload.requestConfig(activity)
        // Filtered by account so uploads from other tests in this JVM are ignored.
        TestSdk.waitFor { TestSdk.backend.uploads("position").any { it["_account"].asString == "supplier03" } }
        val upload = TestSdk.backend.uploads("position").last { it["_account"].asString == "supplier03" }
        assertEquals(30.5728, upload["latitude"].asDouble, 1e-9)
        assertEquals(104.0668, upload["longitude"].asDouble, 1e-9)
        // The uploaded record marks the user as online with "1".
        assertEquals("1", upload["isOnLine"].asString)
    }
}
