/*
 * PopupWindow that calls an OnPopDismissListener after the popup has been dismissed, if one is
 * set. It also declares callback interfaces for item clicks and dismissal.
 */
package com.torrivio.jining.view.widget;

import android.widget.PopupWindow;

public class CustomerPop2Window extends PopupWindow {
    private int offsetX = 0;
    private int offsetY = 0;
    private OnPopDismissListener dismissListener;
    /**
     * 弹出框item的点击回调接口
     */
    public interface OnPopItemClickListener{
        void onPopItemClick(Object object);
    }

    /**
     * 弹出框关闭监听器
     */
    public interface OnPopDismissListener{
        void onDismissClick();
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the popup is already closed when the listener is called.
        super.dismiss();
        if (dismissListener != null)
            dismissListener.onDismissClick();
    }
}
