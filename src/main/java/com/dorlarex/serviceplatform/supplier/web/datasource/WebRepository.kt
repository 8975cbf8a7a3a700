/*
 * Thin pass-through that forwards each call to the injected WebApiService with no caching or
 * mapping; logout is not exposed here.
 */
package com.dorlarex.serviceplatform.supplier.web.datasource

import com.dorlarex.serviceplatform.supplier.web.datasource.api.WebApiService

import javax.inject.Inject

class WebRepository @Inject constructor(private val httpService: WebApiService) {

    suspend fun getAppUpdateInfo() = httpService.getAppUpdateInfo();

    suspend fun getProtocol(url: String) = httpService.getProtocol(url);
}
