/*
 * Records how one navigation loads: its URL, whether the page started, and any error code and
 * description, all of which stay mutable.
 */
package com.dorlarex.serviceplatform.supplier.web.data

class WebLoadingModel(url: String?) {

    var navigationUrl: String? = null

    var pageStart: Boolean = false

    var errorOccurred: Boolean = false

    var errorCode: Int? = null

    var errorDescription: String? = null

    /**
     * Copies the constructor URL into navigationUrl, and the other fields keep their false or null
     * starting values.
     */
    init {
        navigationUrl = url
    }

}
