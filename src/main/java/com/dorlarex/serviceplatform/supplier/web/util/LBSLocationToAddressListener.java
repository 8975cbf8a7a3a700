/*
 * Callback pair through which LBSLocationToAddress reports a resolved location or a failure.
 */
package com.dorlarex.serviceplatform.supplier.web.util;

import com.dorlarex.serviceplatform.supplier.web.data.LocationModel2;

public interface LBSLocationToAddressListener {
    void onSuccess(LocationModel2 locationModel);

    void onFailure();
}
