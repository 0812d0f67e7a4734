package appframe.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 手机设备信息
 */
public class MobileManager {

    private final Context context;

    public MobileManager(Context context) {
        this.context = context;
    }

    /**
     * 设备号（MEID/IMEI）；取不到或没有权限时用ANDROID_ID代替
     */
    @SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
    public String getMEID() {
        if (context == null) {
            return "";
        }
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    id = tm.getMeid();
                    if (TextUtils.isEmpty(id)) {
                        id = tm.getImei();
                    }
                } else {
                    id = tm.getDeviceId();
                }
            }
        } catch (SecurityException e) {
            // 没有READ_PHONE_STATE权限或Android 10以上不允许读取
            id = null;
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
