/*
 * Holds the optional url and sound fields parsed from push extras JSON.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.jpush

data class JPushMessageExtra(val url: String? = null, val sound: String? = null)
