package com.torrivio.jining.view.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView与JS交互
 * Registered on the shop WebView as "god". After every page load the page hands over its whole
 * html through gethtml. When the page text holds an order, i.e. a JSON object, that JSON is passed
 * to getCreateOrder on the main thread. Pages without one are ignored.
 */
public class JsInteration {

    public interface getCreateOrder {
        void getCreateOrder(String json);
    }

    private static final String TAG = "JsInteration";

    private final Handler mainHandler;
    private final getCreateOrder listener;

    public JsInteration(Context context, getCreateOrder listener) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    /** Called by the page on the WebView's JavaScript thread. */
    @JavascriptInterface
    public void gethtml(String html) {
        final String json = findJsonObject(html);
        if (json == null || listener == null) {
            return;
        }
        Log.i(TAG, "order json: " + json);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getCreateOrder(json);
            }
        });
    }

    /**
     * The first balanced {...} in the visible page text (scripts, styles and tags removed,
     * entities decoded) that parses as a non-empty JSON object, or null.
     */
    @SuppressWarnings("deprecation")
    private static String findJsonObject(String html) {
        if (html == null) {
            return null;
        }
        html = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "");
        String text = Html.fromHtml(html).toString();
        for (int start = text.indexOf('{'); start >= 0; start = text.indexOf('{', start + 1)) {
            int depth = 0;
            boolean inString = false;
            for (int i = start; i < text.length(); i++) {
                char c = text.charAt(i);
                if (inString) {
                    if (c == '\\') {
                        i++;
                    } else if (c == '"') {
                        inString = false;
                    }
                } else if (c == '"') {
                    inString = true;
                } else if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    String candidate = text.substring(start, i + 1);
                    try {
                        if (new JSONObject(candidate).length() > 0) {
                            return candidate;
                        }
                    } catch (JSONException e) {
                        // not JSON: try the next '{'
                    }
                    break;
                }
            }
        }
        return null;
    }
}
