/*
 * Receives LBSLocationToAddress results: onSuccess with filled names, or onFailure on error.
 */
package com.dorlarex.serviceplatform.supplier.login.map;

public interface LBSLocationToAddressListener {
    void onSuccess(LocationModel2 locationModel);

    void onFailure();
}
