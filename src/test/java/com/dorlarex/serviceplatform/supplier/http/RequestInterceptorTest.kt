/*
 * Sends requests through the OkHttpClient from HttpClient.httpClient() with one more interceptor
 * added. That last interceptor records the request and answers 200 without any network use. The
 * assertions therefore see each request as HttpClient's own interceptors left it.
 */
package com.dorlarex.serviceplatform.supplier.http

import okhttp3.FormBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RequestInterceptorTest {

    /** Sends [request] through the client HttpClient builds and returns what would go on the wire. */
    private fun sent(request: Request): Request {
        var seen: Request? = null
        // Interceptors added through newBuilder run after the existing ones and do not call
        // proceed, so no connection is made.
        val client = HttpClient.httpClient().newBuilder().addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        // close() releases the fake response body.
        client.newCall(request).execute().close()
        return seen!!
    }

    /**
     * Writes the outgoing body into an okio buffer to read it as UTF-8 text; the body must not be
     * null.
     */
    private fun Request.bodyText() = Buffer().also { body!!.writeTo(it) }.readUtf8()

    @Test
    fun postedFormBecomesJson() {
        // The same key is given twice; in the JSON only the later value remains.
        val form = FormBody.Builder().add("account", "13800000000").add("account", "13900000000").build()
        val request = sent(Request.Builder().url("http://127.0.0.1:18080/auth/provider/checkToken").post(form).build())

        assertEquals("application/json;charset=utf-8", request.body!!.contentType().toString())
        assertEquals("{\"account\":\"13900000000\"}", request.bodyText())
    }

    @Test
    fun getIsForwardedUnchanged() {
        // A GET without a body keeps its method and stays without a body.
        val request = sent(Request.Builder().url("http://127.0.0.1:18080/business/config/privacyPolicy").build())

        assertEquals("GET", request.method)
        assertNull(request.body)
    }
}
