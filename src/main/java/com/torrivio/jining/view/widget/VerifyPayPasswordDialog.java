/*
 * Shows the pay-password layout in a dialog styled with R.style.DialogStyle unless another theme
 * is given. It binds no views and adds no behavior of its own.
 */
package com.torrivio.jining.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.torrivio.jining.R;

public class VerifyPayPasswordDialog extends Dialog {


    /**
     * Uses the same shared dialog style as the other dialogs in this package.
     */
    public VerifyPayPasswordDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    public VerifyPayPasswordDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_pay_password);
    }
}
