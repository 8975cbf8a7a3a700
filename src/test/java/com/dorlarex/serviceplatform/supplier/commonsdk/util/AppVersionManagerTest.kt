package com.dorlarex.serviceplatform.supplier.commonsdk.util

import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppVersionManager.VersionUpgradeType
import com.google.gson.JsonParser
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppVersionManagerTest {

    /** Sets the backend's update type for version 9.0.0 and returns what checkVersion decides for this 1.0.0 app. */
    private fun check(updateType: String): Pair<VersionUpgradeType, AppVersionManager.VersionUpgradeModel?> {
        val file = TestSdk.backend.dataDir().resolve("appVersion.json")
        val seed = Files.readAllBytes(file)
        val config = JsonParser.parseString(String(seed)).asJsonObject
        config.addProperty("updateType", updateType)
        Files.write(file, config.toString().toByteArray())
        var result: Pair<VersionUpgradeType, AppVersionManager.VersionUpgradeModel?>? = null
        try {
            runBlocking {
                AppVersionManager.checkVersion(success = { type, model -> result = type to model }, failure = { throw AssertionError(it) })
            }
        } finally {
            Files.write(file, seed) // the other tests share the backend stand-in
        }
        return result!!
    }

    @Test
    fun decidesNoneNormalOrForcedFromTheBackend() {
        TestSdk.init()
        val normal = check("normal")
        assertEquals(VersionUpgradeType.normalUpgrade, normal.first)
        assertEquals("9.0.0", normal.second!!.versionNo)

        assertEquals(VersionUpgradeType.forcedUpgrade, check("forced").first)

        val none = check("none")
        assertEquals(VersionUpgradeType.none, none.first)
        assertNull(none.second)
    }
}
