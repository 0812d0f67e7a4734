/*
 * Shows one image resource in a dialog with the app's version name, and closes when the image is
 * tapped. onCreate sizes the image from the screen width and stores that width. show() then sizes
 * the window from the same stored width.
 */
package com.torrivio.jining.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.network.update.UpdateChecker;
import appframe.utils.DisplayHelperUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;

public class ShowPicDialog extends Dialog {

    float screenWidth;
    int imageResId;

    @BindView(R.id.img)
    ImageView mImageView;

    @BindView(R.id.version)
    TextView mVersionTx;

    public ShowPicDialog(@NonNull Context context, int imageResId) {
        super(context, R.style.DialogStyle);
        this.imageResId = imageResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_pic);
        ButterKnife.bind(this);
        this.screenWidth = DisplayHelperUtils.getScreenWidth();
        mVersionTx.setText("V" + UpdateChecker.getVersionName(getContext()));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
        // The width is cast to int before scaling, so a 1080-pixel screen gives 1080 * 432 / 720 =
        // 648 pixels.
        layoutParams.width = (int) screenWidth * (720 - 288) / 720;
        mImageView.setLayoutParams(layoutParams);
        mImageView.setImageResource(imageResId);
    }

    @OnClick(R.id.img)
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, which sets screenWidth. Reading it before
        // this call would give a width of zero.
        super.show();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // On a 1080-pixel screen this is 1080 * 626 / 720 = 939 pixels, wider than the image
        // inside it.
        layoutParams.width = (int) screenWidth * (720 - 94) / 720;
        window.setAttributes(layoutParams);
    }

}
