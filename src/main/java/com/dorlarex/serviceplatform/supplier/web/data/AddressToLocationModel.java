/*
 * Mutable holder for a status, a message and nullable latitude/longitude values.
 */
package com.dorlarex.serviceplatform.supplier.web.data;

public class AddressToLocationModel {

    public String msg;
    public String status;
    public Double latitude;
    public Double longitude;
}
