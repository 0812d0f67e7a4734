/*
 * Converts dp to pixels and reads string resources through the application instance, and hides or
 * shows the soft keyboard for a view. Both keyboard methods ignore a null view.
 */
package valleza.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import appframe.app.MyApplication;

/**
 * 界面工具类，使用应用的Context
 */
public class UIUtils {

    /**
     * dp转px
     */
    public static int dip2px(int dp) {
        float density = MyApplication.mInstance.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest. For example, 3 dp at density 1.5 gives
        // 4.5 + 0.5, which is 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 读取字符串资源
     */
    public static String getString(int resId) {
        return MyApplication.mInstance.getString(resId);
    }

    /**
     * 隐藏view所在窗口的软键盘
     */
    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让view获取焦点并弹出软键盘（post到下一帧，view刚设为可见时也能弹出）
     */
    public static void showSoftInputKeyboard(final View view) {
        if (view == null) {
            return;
        }
        // The view is made focusable first, because requestFocus has no effect on a view that
        // cannot take focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Posting defers the request until the view has been through a frame, as the doc comment
        // notes.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
