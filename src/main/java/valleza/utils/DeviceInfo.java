/*
 * Static helpers that read device and app facts: a device identifier, model and OS release, this
 * app's package version data, whether an APK file can be parsed, and a local IP address. The
 * identifier and package lookups use a Context copied from MyApplication.mInstance when the class
 * is first loaded, so that field must already be set by then.
 */
package valleza.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import appframe.app.MyApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class DeviceInfo {
    private static Context appContext;

    static {
        // Read once at class load; a later change to mInstance is not seen here.
        appContext = MyApplication.mInstance;
    }

    /**
     * 获取唯一设备ID
     *
     * @return
     */
    public static String getDeviceId() {

        TelephonyManager telephonyManager = (TelephonyManager) appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String IMEI = telephonyManager.getDeviceId();

        // 获取设备id失败使用mac补全
        if (null == IMEI || IMEI.trim().length() == 0) {

            WifiManager wifi = (WifiManager) appContext
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();

            IMEI = info.getMacAddress();

        }

        return IMEI;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getMobileType() {

        return Build.MODEL;
    }

    /**
     * 获取手机系统版本号
     *
     * @return
     */
    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机内部软件包信息
     *
     * @return
     */
    public static PackageInfo getPackageInfo() {
        PackageInfo info;
        try {
            info = appContext.getPackageManager().getPackageInfo(
                    appContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {

            // On a failed lookup the method returns null after printing the stack trace;
            // getSoftVersion and getVersionName read fields straight off this result.
            info = null;

            e.printStackTrace();
        }

        return info;
    }

    /**
     * 获取内部版本号
     *
     * @return
     */
    public static int getSoftVersion() {

        return getPackageInfo().versionCode;
    }

    /**
     * 获取终端用户可见版本号
     *
     * @return
     */
    public static String getVersionName() {

        return getPackageInfo().versionName;
    }


    //校验APK有效性
    public static boolean checkApkFile(String apkFilePath) {
        boolean result = false;
        try {
            PackageManager pManager = MyApplication.mInstance.getPackageManager();
            // The APK counts as valid only when the archive parses into a non-null PackageInfo;
            // any exception also yields false.
            PackageInfo pInfo = pManager.getPackageArchiveInfo(apkFilePath,
                    PackageManager.GET_ACTIVITIES);
            if (pInfo != null) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }
    public static String getLocalIpAddress() {
        String ipaddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();

            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();

                // Only interfaces named eth0 or wlan0, in any letter case, are examined, in the
                // order the system lists them.
                if (nif.getName().toLowerCase().equals("eth0")
                        || nif.getName().toLowerCase().equals("wlan0")) {
                    Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses();

                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {

                            ipaddress = inetAddress.getHostAddress()
                                    .toString();
                            if (!ipaddress.contains("::")) {
                                return ipaddress;
                            }
                        }
                    }

                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Empty string when no matching interface has a non-loopback address or the enumeration
        // throws.
        return ipaddress;

    }

}
