/*
 * Holds region names and ids; LBSLocationToAddress fills only the three name fields.
 */
package com.dorlarex.serviceplatform.supplier.login.map;

public class LocationModel2 {
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String district;
    public String districtId;
}
