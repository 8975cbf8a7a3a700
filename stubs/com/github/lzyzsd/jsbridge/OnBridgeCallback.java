// Stand-in for the JsBridge reply callback (com.github.lzyzsd.jsbridge): no registry reached here serves a JsBridge
// built on Tencent X5's WebView. Receives the page's answer to a BridgeWebView.callHandler call.
package com.github.lzyzsd.jsbridge;

public interface OnBridgeCallback {
    void onCallBack(String data);
}
