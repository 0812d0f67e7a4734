/*
 * Writes info-level log lines, passing a null message as the text "null".
 */
package valleza.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
