package com.dorlarex.serviceplatform.supplier.http

/**
 * 接口调用自定义异常，统一处理接口调用错误
 */
class ServiceException(var code: Int? = 0, message: String?) :
    Exception(if (message.isNullOrEmpty()) "" else message)
