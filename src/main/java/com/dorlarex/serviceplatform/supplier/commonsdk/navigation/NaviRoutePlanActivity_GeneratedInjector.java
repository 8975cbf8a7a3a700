package com.dorlarex.serviceplatform.supplier.commonsdk.navigation;

/**
 * Entry point for filling NaviRoutePlanActivity's injected members. It is implemented elsewhere, by
 * the component.
 */
public interface NaviRoutePlanActivity_GeneratedInjector {
  void injectNaviRoutePlanActivity(NaviRoutePlanActivity naviRoutePlanActivity);
}
