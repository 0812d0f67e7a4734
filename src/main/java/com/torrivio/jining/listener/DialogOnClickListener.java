/*
 * Callback for a two-button dialog, passing the clicked button view.
 */
package com.torrivio.jining.listener;

import android.view.View;

public interface DialogOnClickListener {
    void clickLeftButton(View mBtnCancel);
    void clickRightButton(View mBtnConfirm);
}
