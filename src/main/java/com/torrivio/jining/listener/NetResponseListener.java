/*
 * Network call callback: parsed JSON on success, a message on failure.
 */
package com.torrivio.jining.listener;

import org.json.JSONObject;

public interface NetResponseListener {
    void onSuccess(JSONObject responseObject);
    void onFailed(String errMsg);
}
