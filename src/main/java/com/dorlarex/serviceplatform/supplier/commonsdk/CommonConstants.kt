/*
 * Keeps shared constant keys and builds the H5 registration page address from manifest meta-data.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk

import android.content.Context
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MetaDataUtils

object CommonConstants {
    //FileProvider关键字
    const val FILE_PROVIDER_NAME=".fileprovider"

    const val ENV_NAME_DEV="DEV"
    const val METE_DATA_ENV_NAME="ENV_NAME"
    const val BASE_API_URL="BASE_API_URL"
    const val MAIN_URL_FLAG="pageLevel=1"

    /**
     * Adds no separator, so the BASE_API_URL meta-data value must end with "/" for the path to
     * join correctly.
     */
    fun getRegisterPageUrl(context: Context) =
        "${MetaDataUtils.getValue(context, BASE_API_URL)}supplier/index.html#/register?ecology=1"
}
