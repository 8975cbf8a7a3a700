package com.dorlarex.serviceplatform.supplier.permission;

public final class R {
  private R() {
  }
}
