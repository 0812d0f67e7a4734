package appframe.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "jining";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
