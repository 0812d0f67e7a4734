/*
 * Entry screen that plays a short splash fade, asks once for external storage permission, and then
 * routes the user onward. onResume starts the permission request and the animation. The
 * animation's end handler picks the next screen from stored preferences: auto-logon through the
 * presenter when a phone number is saved, otherwise the user guide or the login screen. Permission
 * results go through PermissionManager, which calls the request-code-3 handlers. On grant, the
 * handler starts an update check and replays the splash. On denial, it shows a dialog and clears
 * permissionRequested so a later onResume asks again.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import appframe.app.MyApplication;
import appframe.app.NetPathConstants;
import appframe.network.update.UpdateAgent;
import appframe.network.update.UpdateCallBack;
import appframe.network.update.UpdateConfig;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import valleza.utils.SharedPreferencesUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.TorrivioPresenter;
import com.torrivio.jining.view.ITorrivioView;

public class TorrivioActivity extends BaseFragmentActivity<ITorrivioView, TorrivioPresenter> implements ITorrivioView {

    View splashView;
    PermissionDialog permissionDialog;
    /**
     * Guards against asking twice: set just before the request, cleared only on denial, so resumes
     * while a request is pending do not repeat it.
     */
    boolean permissionRequested = false;

    @Override
    protected TorrivioPresenter createPresenter() {
        return new TorrivioPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        isTranslate = true;

        super.onCreate(savedInstanceState);

        splashView = View.inflate(this, R.layout.activity_main, null);
        setContentView(splashView);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requests only when no denial dialog is on screen and no request is pending. For example,
        // after a denial the flag is false, but while the dialog shows no new request is made.
        if ((permissionDialog == null || !permissionDialog.isShowing()) && !permissionRequested) {
            permissionRequested = true;
            PermissionManager.requestExternalPermission(this);
        }

        startSplashAnimation();

    }

    private void startSplashAnimation() {

        // Restores full opacity before animating, so a replay starts from the same state.
        splashView.setAlpha(1f);

        // A 3000 ms fade from 0.9 to 1.0 alpha; its listener decides where to go when it ends.
        AlphaAnimation animation = new AlphaAnimation(0.9f, 1.0f);
        animation.setDuration(3000);
        splashView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // While an update is running, stays on this screen instead of navigating away.
                if (UpdateConfig.sIsUpdating) {
                    return;
                }
                UpdateAgent.refreshUpdateState();
                // An empty default means a missing key is treated like no saved account and takes
                // the else branch.
                String accountId = SharedPreferencesUtils.getInstance(MyApplication.mInstance).getString("user_phone", "");
                String accountPass = SharedPreferencesUtils.getInstance(MyApplication.mInstance).getString("user_pass", "");
                System.out.println("onAnimationEnd:---->" + accountId);

                if (!TextUtils.isEmpty(accountId)) {
                    mPresenter.autoLogon(accountId, accountPass);
                } else {
                    // Defaults to true, so a first launch with nothing stored opens SplashActivity
                    // and finishes this screen.
                    if (SharedPreferencesUtils.getInstance(MyApplication.mInstance).getBoolean("should_show_user_guider", true)) {
                        startActivity(new Intent(TorrivioActivity.this, SplashActivity.class));
                        TorrivioActivity.this.finish();
                    } else {
                        go2Login();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }




    /**
     * Gives the same result to PermissionManager, which calls the annotated handlers, and to
     * UpdateAgent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        UpdateAgent.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UpdateAgent.onActivityResult(this, requestCode);
    }

    /**
     * Runs for request code 3 on grant: points the updater at the update URL, starts the check
     * with an empty no-update callback, and replays the splash.
     */
    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        System.out.println("externalPermissionGranted");

        UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
        UpdateAgent.update(this, new UpdateCallBack() {
            @Override
            public void noUpdate() {
            }
        });

        startSplashAnimation();
    }


    /**
     * Shows the explanation dialog, then clears the flag so the next onResume, once the dialog is
     * gone, requests again.
     */
    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        System.out.println("externalPermissionDenied");
        permissionDialog = new PermissionDialog(this, getString(R.string.alert_dialog_msg_external));
        permissionDialog.show();
        permissionRequested = false;
    }

    /**
     * Finishes this screen so Back does not return to the splash.
     */
    @Override
    public void go2Login() {
        startActivity(new Intent(TorrivioActivity.this, UserLoginActivity.class));
        finish();
    }

    @Override
    public void go2SuccessLogin() {
        startActivity(new Intent(TorrivioActivity.this, MainPagerActivity.class));
        finish();
    }
}
