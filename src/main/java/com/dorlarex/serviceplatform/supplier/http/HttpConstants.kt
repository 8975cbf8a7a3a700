/*
 * Shared HTTP settings: the log tag, status codes, the timeout and JSON content-type values.
 */
package com.dorlarex.serviceplatform.supplier.http

object HttpConstants {
    const val HTTP_TAG = "HTTP-LOG"

    const val ERROR_CODE = 0
    const val SUCCESS_CODE = 0
    /**
     * Applied to the connect, read and write timeouts.
     */
    const val TIME_OUT_SECONDS = 15L

    const val ERROR_CODE_TOKEN_EXPIRED = 2000


    const val HEADER_JSON_CONTENT_TYPE = "Content-Type:application/json;charset=utf-8"
    const val CONTENT_TYPE_JSON = "application/json;charset=utf-8"
    const val METHOD_POST = "POST"



}
