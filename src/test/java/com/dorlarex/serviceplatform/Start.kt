package com.dorlarex.serviceplatform

import backend.SupplierBackend
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start, as Android starts it, under Robolectric (the host). It is not a test: surefire's default
 * includes (Test*, *Test, *Tests, *TestCase) don't match its name, so `mvn test` neither runs nor counts it. Run it:
 * `mvn -o -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false`.
 *
 * The backend stand-in listens on the port of the manifest's BASE_API_URL; Robolectric creates the manifest's
 * application (VehicleReplacementApplication, whose onCreate runs CommonSDK.applicationInit) with fresh data
 * folders; then the manifest's launcher activity starts and the main looper runs until the screen is still.
 * Settings: -Dbackend.data=<dir> keeps the backend's data between starts (default: a new temporary folder);
 * -Dstart.screenshot=<file> (default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val data = System.getProperty("backend.data")?.let { Paths.get(it) } ?: Files.createTempDirectory("backend")
        val backend = SupplierBackend.start(-1, data)
        val app = RuntimeEnvironment.getApplication()
        println("backend stand-in: ${backend.baseUrl()} (data: ${data.toAbsolutePath()})")
        println("application: ${app.javaClass.name}")
        val top = Screen.launchApp()
        println("activity on top: ${top?.javaClass?.name}")
        println("on screen:")
        Screen.texts().forEach { println("  $it") }
        val png = File(System.getProperty("start.screenshot", "target/start.png"))
        Screen.screenshot(png)
        println("screenshot: ${png.absolutePath}")
        backend.stop()
    }
}
