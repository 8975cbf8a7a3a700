// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), on Tencent X5's WebView: no registry reached
// here serves a JsBridge built on X5. The protocol:
// - the app registers a BaseJavascriptInterface with addJavascriptInterface; the page calls its methods as
//   handler(data, callbackId), and the app answers with sendResponse(data, callbackId);
// - once a page has loaded, BRIDGE_SCRIPT gives it window.JsBridge: callHandler(name, data, callback) calls the
//   app's handler and keeps the callback under a fresh id until the answer comes; registerHandler(name, handler)
//   receives the app's callHandler messages (name "default" receives sendToWeb) with a respond function;
// - every message to the page is one JSON object passed to JsBridge._handleMessageFromNative by evaluateJavascript:
//   {responseId, responseData} answers the page, {handlerName, data, callbackId} calls the page, {data} is sent
//   to it. Messages sent before the first page has loaded wait for it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BridgeWebView extends WebView implements BridgeWebViewClient.OnLoadJSListener {
    private static final String BRIDGE_SCRIPT = "(function () {\n"
            + "  if (window.JsBridge) { return; }\n"
            + "  var app = window.WebViewJavascriptBridge, callbacks = {}, handlers = {}, seq = 0;\n"
            + "  function text(data) { return typeof data === 'string' ? data : JSON.stringify(data); }\n"
            + "  window.JsBridge = {\n"
            + "    callHandler: function (name, data, callback) {\n"
            + "      var id = callback ? 'js_cb_' + (++seq) + '_' + Date.now() : '';\n"
            + "      if (typeof app[name] === 'function' && name !== 'send') {\n"
            + "        if (callback) { callbacks[id] = callback; }\n"
            + "        app[name](text(data), id);\n"
            + "      } else {\n"
            + "        var reply = app.send(text(data), id);\n"
            + "        if (callback) { callback(reply); }\n"
            + "      }\n"
            + "    },\n"
            + "    registerHandler: function (name, handler) { handlers[name] = handler; },\n"
            + "    _handleMessageFromNative: function (message) {\n"
            + "      if (message.responseId) {\n"
            + "        var callback = callbacks[message.responseId];\n"
            + "        delete callbacks[message.responseId];\n"
            + "        if (callback) { callback(message.responseData); }\n"
            + "        return;\n"
            + "      }\n"
            + "      var handler = handlers[message.handlerName || 'default'];\n"
            + "      var respond = function (data) {\n"
            + "        if (message.callbackId) { app.response(text(data), message.callbackId); }\n"
            + "      };\n"
            + "      if (handler) { handler(message.data, respond); }\n"
            + "    }\n"
            + "  };\n"
            + "  document.dispatchEvent(new Event('JsBridgeReady'));\n"
            + "})();";

    private final Map<String, OnBridgeCallback> callbacks = new ConcurrentHashMap<>();
    private final AtomicLong callbackSequence = new AtomicLong();
    private List<String> startupMessages = new ArrayList<>();
    private Gson gson = new Gson();

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The page's pending answers to callHandler, by callback id; the JavaScript interface resolves them. */
    public Map<String, OnBridgeCallback> getCallbacks() {
        return callbacks;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    /** Answers the page's call callbackId with data (a String as it is, anything else as JSON). */
    public void sendResponse(Object data, String callbackId) {
        JsonObject message = new JsonObject();
        message.addProperty("responseId", callbackId);
        message.add("responseData", jsonOf(data));
        dispatch(message);
    }

    /** Sends data to the page's "default" handler. */
    public void sendToWeb(Object data) {
        JsonObject message = new JsonObject();
        message.add("data", jsonOf(data));
        dispatch(message);
    }

    /** A String as it is, anything else as JSON. */
    private JsonElement jsonOf(Object data) {
        return data instanceof String ? new JsonPrimitive((String) data) : gson.toJsonTree(data);
    }

    /** Calls the page's handler handlerName; its answer reaches callback. */
    public void callHandler(String handlerName, String data, OnBridgeCallback callback) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handlerName);
        message.addProperty("data", data);
        if (callback != null) {
            String callbackId = "java_cb_" + callbackSequence.incrementAndGet() + "_" + System.currentTimeMillis();
            callbacks.put(callbackId, callback);
            message.addProperty("callbackId", callbackId);
        }
        dispatch(message);
    }

    @Override
    public void onLoadFinished() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
        List<String> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (String message : waiting) send(message);
        }
    }

    private void dispatch(JsonObject message) {
        String json = gson.toJson(message);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            queueOrSend(json);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> queueOrSend(json));
        }
    }

    private void queueOrSend(String json) {
        if (startupMessages != null) startupMessages.add(json);
        else send(json);
    }

    private void send(String json) {
        evaluateJavascript("window.JsBridge && JsBridge._handleMessageFromNative(" + json + ");", null);
    }

    /** The page-facing object: the app's subclass adds its handlers as @JavascriptInterface methods. */
    public abstract static class BaseJavascriptInterface {
        private final Map<String, OnBridgeCallback> callbacks;

        public BaseJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
            this.callbacks = callbacks;
        }

        /** A call without a named handler; its answer is returned to the page at once. */
        @JavascriptInterface
        public String send(String data, String callbackId) {
            return send(data);
        }

        /** The page's answer to the app's callHandler call responseId. */
        @JavascriptInterface
        public void response(String data, String responseId) {
            OnBridgeCallback callback = callbacks.remove(responseId);
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onCallBack(data));
        }

        public abstract String send(String data);
    }
}
