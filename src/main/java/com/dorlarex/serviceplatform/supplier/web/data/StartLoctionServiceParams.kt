/*
 * Holds an optional integer accuracy, which is null when it is not given.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class StartLoctionServiceParams(val accuracy: Int? = null)
