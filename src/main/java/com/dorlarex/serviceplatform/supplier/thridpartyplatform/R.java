package com.dorlarex.serviceplatform.supplier.thridpartyplatform;

public final class R {
  private R() {
  }
}
