package com.dorlarex.serviceplatform.supplier.service;

public final class R {

    private R() {
    }
}
