/*
 * Mutable holder for nullable coordinates, a name and address, and region names with their ids.
 */
package com.dorlarex.serviceplatform.supplier.web.data;

public class LocationModel {
    public Double longitude;
    public Double latitude;
    public String name;
    public String address;
    public String province;
    public String city;
    public String district;
    public String provinceId;
    public String cityId;
    public String areaId;
}
