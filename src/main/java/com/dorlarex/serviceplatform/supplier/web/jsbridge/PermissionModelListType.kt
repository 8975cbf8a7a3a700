/*
 * Captures ArrayList<PermissionModel> as a Gson TypeToken, keeping the element type for
 * deserializing JSON arrays.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.google.gson.reflect.TypeToken
import com.dorlarex.serviceplatform.supplier.web.data.PermissionModel

import java.util.ArrayList

internal class PermissionModelListType :
    TypeToken<ArrayList<PermissionModel>>()
