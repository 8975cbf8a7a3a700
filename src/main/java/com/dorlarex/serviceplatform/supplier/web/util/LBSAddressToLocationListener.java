/*
 * Callback pair through which LBSAddressToLocation reports coordinates or a failure that carries
 * no detail.
 */
package com.dorlarex.serviceplatform.supplier.web.util;

import com.dorlarex.serviceplatform.supplier.web.data.AddressToLocationModel;

public interface LBSAddressToLocationListener {
    void onSuccess(AddressToLocationModel locationModel);

    void onFailure();
}
