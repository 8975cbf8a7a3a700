/*
 * Plain holder for one debug log entry: message, numeric type and an optional tag.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

class DebugLogModel(
    val message: String,
    val type: Int,
    val tag: String?
)
