/*
 * Immutable value holding a protocol entry's content code, name and article detail.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.privacy

data class ProtocolContent (
    val contentCode:String,
    val contentName:String,
    val articleDetail:String
)
