// Stand-in for JsBridge's web view client (com.github.lzyzsd.jsbridge), on Tencent X5's WebViewClient: no registry
// reached here serves a JsBridge built on X5. When a page has loaded it tells the listener, which puts the bridge
// script into the page.
package com.github.lzyzsd.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    public interface OnLoadJSListener {
        void onLoadFinished();
    }

    private final OnLoadJSListener listener;

    public BridgeWebViewClient(OnLoadJSListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) listener.onLoadFinished();
    }
}
