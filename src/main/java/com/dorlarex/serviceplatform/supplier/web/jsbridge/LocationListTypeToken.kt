package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.google.gson.reflect.TypeToken
import com.dorlarex.serviceplatform.supplier.web.data.LocationResultEntityQueryLocationResultModel

//GSON解析对象
class LocationListTypeToken: TypeToken<ArrayList<LocationResultEntityQueryLocationResultModel>>()
