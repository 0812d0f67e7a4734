/*
 * Shows an about screen with the app version and a tappable code image that opens in a dialog; the
 * back title closes it. Fade transitions run on every launch and on finish, and a flag shared
 * between them keeps a finish right after a launch from fading twice.
 */
package com.torrivio.jining.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import appframe.network.update.UpdateChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.ShowPicDialog;

public class AboutTorrivioActivity extends Activity {

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.version)
    TextView mVersionView;
    /**
     * Set when another activity is launched and cleared on resume, so finish knows whether the
     * launch already applied the fade.
     */
    private boolean hasStartedActivity = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_about_torrivio);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTitle.setText(R.string.setting_about_us);
        showBackToMain();

        // Prefixes the version name with V; for example, a version name of 2.1 shows as V2.1.
        mVersionView.setText("V" + UpdateChecker.getVersionName(this));
    }

    @OnClick({R.id.tv_title_left, R.id.qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.qr_code:
                ShowPicDialog showPicDialog = new ShowPicDialog(this, R.drawable.qr_download);
                showPicDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Plain startActivity calls on Activity route through this method, so every launch from here
     * gets the fade.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        hasStartedActivity = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasStartedActivity = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Skips the fade when a launch since the last resume already applied it.
        if (!hasStartedActivity)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    protected void showBackToMain() {
        TextView tvRight = findViewById(R.id.tv_title_right);
        if (tvRight != null) {
            tvRight.setText(R.string.back_to_main);

            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AboutTorrivioActivity.this, MainPagerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
