/*
 * Writes values through StorageClient's default store and reads them back through a new
 * StorageServiceImpl on the "native" biz id with the same key. It also checks that the values do
 * not appear in the "web" store.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.storage

import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.mmkv.StorageServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageClientTest {

    @Test
    fun valuesSurviveANewStoreOfTheSameBizIdAndStayInIt() {
        TestSdk.init()
        StorageClient.defaultStorageService.apply {
            putString("s", "text")
            putLong("l", 42L)
            putInt("i", 7)
            putBoolean("b", true)
            putString("gone", "x")
            // Writing null for an existing key makes it read back later as an empty string.
            putString("gone", null)
        }

        val again = StorageServiceImpl("native", "CRYPT_KEY_PLACEHOLDER")
        assertEquals("text", again.getString("s"))
        assertEquals(42L, again.getLong("l"))
        assertEquals(7, again.getInt("i"))
        assertTrue(again.getBoolean("b", false))
        assertEquals("", again.getString("gone"))
        // A key that was never written returns the default passed in.
        assertEquals(5L, again.getLong("missing", 5L))
        assertFalse(StorageClient.getStorageServiceByBizId("web").getBoolean("b", false))
    }
}
