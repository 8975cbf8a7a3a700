package com.dorlarex.serviceplatform.supplier.http;

public final class R {

    /**
     * 禁止外部类实例化
     */
    private R(){}
}
