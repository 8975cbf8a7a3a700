package com.dorlarex.serviceplatform.supplier.gallery;

public final class R {
    private R(){}
}
