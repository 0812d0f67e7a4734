/*
 * Displays a fixed layout with a title bar. ButterKnife binds the title view and routes clicks on
 * the left title button to onClick.
 */
package com.torrivio.jining.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;

/**
 * 等待通知
 * Shows the waiting-notification page; the back arrow in the title bar closes it.
 */
public class WaitingNotifyActivity extends Activity {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_notify);
        // bind must follow setContentView, because it looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_title_left)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
