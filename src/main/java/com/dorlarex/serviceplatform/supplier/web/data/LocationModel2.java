/*
 * Holds province, city and district names with their ids, without coordinates or an address.
 */
package com.dorlarex.serviceplatform.supplier.web.data;

public class LocationModel2 {
    public String province;
    public String city;
    public String district;
    public String provinceId;
    public String cityId;
    public String areaId;
}
