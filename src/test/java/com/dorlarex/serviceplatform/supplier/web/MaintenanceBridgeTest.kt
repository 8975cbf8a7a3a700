/*
 * Checks two upkeep handlers against the real cache directory and the backend's data files. The
 * cache size comes back as a formatted string, and clearing the cache is confirmed when the
 * written file disappears. The update check is steered by rewriting updateType in the backend's
 * appVersion.json, and the original bytes are restored in finally.
 */
package com.dorlarex.serviceplatform.supplier.web

import androidx.fragment.app.DialogFragment
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Bridge jobs of upkeep: the size of the caches and clearing them, checking for a new version. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceBridgeTest {
    private val page = BridgePage()

    @Test
    fun getAppCacheSizeCountsTheCachesAndClearAppCacheEmptiesThem() {
        // Emptied first so that the size counts only the file written next.
        page.app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        val cached = File(page.app.cacheDir, "page.bin").apply { writeBytes(ByteArray(1536)) }
        // 1536 bytes / 1024 = 1.5 KB, formatted with two decimals as 1.50KB. An empty cache reads
        // 0.00B.
        assertEquals("1.50KB", page.call("getAppCacheSize")["data"].asString)

        page.send("clearAppCache")
        TestSdk.waitFor { !cached.exists() }
        assertEquals("0.00B", page.call("getAppCacheSize")["data"].asString)
    }

    @Test
    fun checkAppUpdateOffersTheNewVersionOrSaysNoneIsNeeded() {
        val file = TestSdk.backend.dataDir().resolve("appVersion.json")
        val seed = Files.readAllBytes(file)
        fun backendUpdate(type: String) {
            // Parsed from the saved seed each time, so only updateType differs from the original
            // file.
            val config = JsonParser.parseString(String(seed)).asJsonObject.apply { addProperty("updateType", type) }
            Files.write(file, config.toString().toByteArray())
        }
        try {
            backendUpdate("none")
            page.send("checkAppUpdate")
            // "none" is expected to answer with a toast and no dialog.
            TestSdk.waitFor { ShadowToast.getTextOfLatestToast() == "该版本可不用进行更新" }
            backendUpdate("normal")
            page.send("checkAppUpdate")
            // A normal update is expected to show a DialogFragment in the web fragment's child
            // manager while the page stays open.
            TestSdk.waitFor { page.activity.webFragment.childFragmentManager.fragments.any { it is DialogFragment } }
            assertFalse(page.activity.isFinishing)
        } finally {
            Files.write(file, seed) // the other tests share the backend stand-in
        }
    }
}
