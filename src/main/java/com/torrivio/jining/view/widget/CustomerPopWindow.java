/*
 * PopupWindow subclass that holds X and Y offsets starting at zero and declares item-click and
 * dismiss callback interfaces; it overrides no behaviour.
 */
package com.torrivio.jining.view.widget;

import android.widget.PopupWindow;

public class CustomerPopWindow extends PopupWindow {
    private int offsetX = 0;
    private int offsetY = 0;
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
        void onPopDismiss();
    }
}
