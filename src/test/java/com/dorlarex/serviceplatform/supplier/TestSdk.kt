package com.dorlarex.serviceplatform.supplier

import android.app.Application
import android.os.Looper
import backend.SupplierBackend
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.util.RSAUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as the tests need it: the backend stand-in on a free port, BASE_API_URL (and JIUYUAN_API_URL, the
 * location upload's server) pointed at it through the package manager's meta-data (HttpClient reads it when it first builds its Retrofit, once per test JVM), and
 * CommonSDK.applicationInit run once (its stores refuse a second init; later tests only get the new application).
 */
object TestSdk {
    val backend: SupplierBackend by lazy { SupplierBackend.start(0, Files.createTempDirectory("backend")) }
    /** Whether CommonSDK.applicationInit ran in this JVM (here, or in the application's onCreate: Screen.startApp). */
    var initialised = false

    fun init(): Application {
        val app = RuntimeEnvironment.getApplication()
        pointAtBackend(app)
        if (initialised) CommonSDK.application = app else CommonSDK.applicationInit(app)
        initialised = true
        return app
    }

    fun pointAtBackend(app: Application) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.apply {
            putString("BASE_API_URL", backend.baseUrl())
            putString("JIUYUAN_API_URL", backend.baseUrl())
        }
    }

    /** Runs the main looper until [done] holds (work on other threads posts back to it), for at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    /** Logs in at the backend as the login screen does (RSA password, captcha) and returns the token. */
    fun backendToken(account: String = "supplier01", password: String = "Test@1234"): String {
        val key = post("auth/key/publicKey")
        val captcha = post("auth/kaptcha/kaptchaTxt")
        val id = captcha["kaptchaId"].asString
        return post(
            "auth/provider/login", "account" to account, "keyId" to key["keyId"].asString, "kaptchaId" to id,
            "password" to RSAUtils.publicEncrypt(password.toByteArray(), RSAUtils.createPublicKey(key["publicKey"].asString)),
            "kaptchaCode" to backend.captchaAnswer(id)
        )["token"].asString
    }

    private fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).post(body).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
        }
    }
}
