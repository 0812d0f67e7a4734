/*
 * Handles a broadcast by fetching the active network info from the connectivity service and, when
 * NetworkUtil reports neither 2G nor 3G, by running its WAP check.
 */
package com.torrivio.jining.view.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import valleza.utils.NetworkUtil;

//网络广播
public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.getActiveNetworkInfo();
        if (!NetworkUtil.is2G(context) && !NetworkUtil.is3G(context)) {
            NetworkUtil.isWap(context);
        }
    }
}
