/*
 * Payload serialized to JSON when the app sends a trigger to the page.
 */
package com.dorlarex.serviceplatform.supplier.web.util

data class TriggerData(
    val triggerName: String
)
