package appframe.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import appframe.app.MyApplication;

/**
 * 屏幕尺寸工具类，在Application启动时init
 */
public class DisplayHelperUtils {

    private static DisplayMetrics sMetrics;

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    private static DisplayMetrics getMetrics() {
        if (sMetrics == null) {
            init(MyApplication.mInstance);
        }
        return sMetrics;
    }
}
