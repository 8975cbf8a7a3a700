package com.dorlarex.serviceplatform.supplier.mmkv;

public final class R {
  private R() {
  }
}
