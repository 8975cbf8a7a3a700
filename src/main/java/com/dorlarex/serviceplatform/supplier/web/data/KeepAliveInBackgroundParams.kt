/*
 * Holds one boolean switch, which is off unless a value is given.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class KeepAliveInBackgroundParams(

        val isOn: Boolean = false

)
