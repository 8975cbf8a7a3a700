/*
 * Declares the method that SingletonC implements to inject the application's members.
 */
package com.dorlarex.serviceplatform.supplier.app;

public interface VehicleReplacementApplication_GeneratedInjector {
  void injectVehicleReplacementApplication(VehicleReplacementApplication vehicleReplacementApplication);
}
