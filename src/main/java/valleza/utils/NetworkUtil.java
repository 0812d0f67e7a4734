/*
 * Inspects the active network connection. It reports whether a connection is up, whether a mobile
 * connection uses a listed 2G or 3G radio type, and whether its access point name contains "wap".
 * Every check gets its NetworkInfo from getActiveNetwork, which yields null when the context or
 * ConnectivityManager is missing, and the checks then answer false.
 */
package valleza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import appframe.app.MyApplication;

/**
 * 网络状态工具类
 */
@SuppressWarnings("deprecation")
public class NetworkUtil {

    /**
     * 当前是否有可用的数据连接（wifi或移动网络）
     */
    public static boolean dataConnected() {
        // Uses the application instance rather than a caller's context. A null instance ends as
        // false through getActiveNetwork.
        NetworkInfo info = getActiveNetwork(MyApplication.mInstance);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否为2G移动网络
     */
    public static boolean is2G(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Wi-Fi and other non-mobile types return false before the subtype is read.
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // Any subtype not listed here falls to default and yields false. The same holds in is3G,
        // so a subtype in neither list makes both false.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    /**
     * 当前是否为3G移动网络
     */
    public static boolean is3G(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;
            default:
                return false;
        }
    }

    /**
     * 当前是否为wap接入点（cmwap、uniwap、ctwap等）
     */
    public static boolean isWap(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // For a mobile connection the extra info holds the access point name. It is lowercased
        // first, so CMWAP and cmwap both match.
        String apn = info.getExtraInfo();
        return apn != null && apn.toLowerCase().contains("wap");
    }

    /**
     * Returns null for a null context or a missing connectivity service, which every public check
     * treats as not connected.
     */
    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
