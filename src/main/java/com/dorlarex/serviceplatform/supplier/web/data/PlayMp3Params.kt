/*
 * Holds one optional name, which is null when it is not given.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class PlayMp3Params(val name: String? = null)
