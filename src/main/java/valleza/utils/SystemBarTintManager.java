/*
 * Colours the status bar on windows whose status bar is translucent. It places a view as tall as
 * the status bar at the top of the decor view and paints that view's background. The constructor
 * creates the view only on API 19 or later when FLAG_TRANSLUCENT_STATUS is already set, so the
 * flag must be set before construction. Otherwise the field stays null and both setters do
 * nothing. The view starts hidden until setStatusBarTintEnabled(true).
 */
package valleza.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏着色：窗口为透明状态栏（API 19+，FLAG_TRANSLUCENT_STATUS）时，
 * 在DecorView顶部加一个状态栏高度的View，用它的背景色作为状态栏颜色。
 */
public class SystemBarTintManager {

    private final Activity activity;
    /**
     * Null whenever the constructor returned early. Both setters check it before use.
     */
    private View statusBarTintView;

    @SuppressWarnings("deprecation")
    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                || (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0) {
            // 状态栏不透明时无需着色
            return;
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        params.gravity = Gravity.TOP;
        statusBarTintView = new View(activity);
        statusBarTintView.setLayoutParams(params);
        // Hidden at first, so a manager that is never enabled changes nothing on screen.
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView);
    }

    /**
     * 是否显示状态栏着色
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        if (statusBarTintView != null) {
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 状态栏颜色资源；0表示不着色（透明）
     */
    public void setStatusBarTintResource(int colorRes) {
        if (statusBarTintView != null) {
            statusBarTintView.setBackgroundColor(colorRes == 0
                    ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes));
        }
    }

    private int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension. If it is not found, the tint view gets
        // zero height.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
