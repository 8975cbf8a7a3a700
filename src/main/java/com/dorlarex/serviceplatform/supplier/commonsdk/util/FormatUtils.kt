package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.net.Uri

/**
 * A number with two decimals, e.g. 12.5 as "12.50".
 */
fun formatToTwoDecimalPlaces(value: Double): String = String.format("%.2f", value)

/**
 * url with key=value appended to its query (after "?" or "&"); the value is URL-encoded. The query
 * goes at the very end, so a hash route such as "index.html#/page" reads it as its own.
 */
fun urlJoinString(url: String, key: String, value: String): String =
    url + (if (url.contains('?')) "&" else "?") + key + "=" + Uri.encode(value)

/** The same as a call on the receiver; its JVM name keeps it apart from the 3-argument form. */
@JvmName("urlJoinStringTo")
fun String.urlJoinString(key: String, value: String): String = urlJoinString(this, key, value)
