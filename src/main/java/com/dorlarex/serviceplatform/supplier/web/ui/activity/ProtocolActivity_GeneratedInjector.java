/*
 * Declares the method Dagger calls to inject a ProtocolActivity's dependencies.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.activity;

public interface ProtocolActivity_GeneratedInjector {
  void injectProtocolActivity(ProtocolActivity protocolActivity);
}
