/*
 * Hosts the app's three main pages in a ViewPager and keeps them in step with a bottom RadioGroup.
 * The page order, home then message then user, is fixed in three places that must agree: the
 * radioButtons list, the fragments list and the switch in onCheckedChanged. Checking a button
 * moves the pager, and swiping a page checks its button, so either side can drive the selection.
 * On resume the activity asks for the permission that PermissionManager.requestExternalPermission
 * covers; a grant starts an app update, while a denial shows a dialog and clears
 * permissionRequested so the request is repeated later.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.app.NetPathConstants;
import appframe.network.update.UpdateAgent;
import appframe.network.update.UpdateConfig;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.MainPagerPresenter;
import com.torrivio.jining.view.IMainPagerView;
import com.torrivio.jining.view.adapter.MainFragmentPagerAdapter;
import com.torrivio.jining.view.fragment.HomePagerFragment;
import com.torrivio.jining.view.fragment.MessageFragment;
import com.torrivio.jining.view.fragment.UserCenterPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序主界面
 */

public class MainPagerActivity extends BaseFragmentActivity<IMainPagerView, MainPagerPresenter> implements RadioGroup.OnCheckedChangeListener,
        IMainPagerView {

    @BindView(R.id.vp_content)
    ViewPager mFragmentPager;

    @BindView(R.id.rg_selected)
    RadioGroup mRadioGroup;

    @BindView(R.id.rb_home)
    RadioButton mRbHome;

    @BindView(R.id.rb_patient_club)
    RadioButton mRbMessage;

    @BindView(R.id.rb_user)
    RadioButton mRbUser;

    /**
     * Badge text shown and hidden by setNotReadMessage.
     */
    @BindView(R.id.message_count)
    TextView mMessageCountTx;

    private MainFragmentPagerAdapter fragmentPagerAdapter;
    private HomePagerFragment homeFragment;
    private UserCenterPagerFragment userCenterFragment;
    private MessageFragment messageFragment;

    /**
     * Start page index; it indexes both the pager and radioButtons, so only 0, 1 or 2 are valid.
     */
    private int departmentId;

    @Override
    protected MainPagerPresenter createPresenter() {
        return new MainPagerPresenter();
    }

    /**
     * Index order must match the fragments list and onCheckedChanged, which map home, message and
     * user to 0, 1 and 2.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    PermissionDialog permissionDialog;

    /**
     * Set before asking, so a later onResume, which can run again when the system permission
     * prompt closes, does not ask twice; only a denial clears it, so after a grant this instance
     * never asks again.
     */
    boolean permissionRequested = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pager);
        // Binding must follow setContentView so the ids exist, and must come before setupViews,
        // which uses the bound views.
        ButterKnife.bind(this);
        setSystemBarColor(R.color.blue_00A1FE);

        Intent intent = getIntent();
        if (null != intent) {
            // getIntExtra returns 0 when the extra is absent, so the home page is the default.
            departmentId = intent.getIntExtra("departmentId", 0);
        }

        setupViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent's extras are not read, so reopening always shows the home page without
        // animation and departmentId keeps its old value.
        mFragmentPager.setCurrentItem(0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips the request while the denial dialog is showing, so the system prompt and that
        // dialog never stack.
        if((permissionDialog == null || !permissionDialog.isShowing()) && !permissionRequested) {
            permissionRequested = true;
            PermissionManager.requestExternalPermission(this);
        }
    }

    @Override
    public void sendRequest4Data() {

    }

    private void setupViews() {

        radioButtons.add(mRbHome);
        radioButtons.add(mRbMessage);
        radioButtons.add(mRbUser);

        // The listener is attached before the initial setChecked below, so that call also runs
        // onCheckedChanged and sets the pager to the same page again.
        mRadioGroup.setOnCheckedChangeListener(this);

        homeFragment = new HomePagerFragment();
        userCenterFragment = new UserCenterPagerFragment();
        messageFragment = new MessageFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(messageFragment);
        fragments.add(userCenterFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentPagerAdapter = new MainFragmentPagerAdapter(fragmentManager, fragments);
        mFragmentPager.setAdapter(fragmentPagerAdapter);
        // With three pages and a limit of one, the middle page keeps both neighbours alive; from
        // either end page the page at the opposite end can be destroyed and rebuilt.
        mFragmentPager.setOffscreenPageLimit(1);

        mFragmentPager.setCurrentItem(departmentId, false);
        radioButtons.get(departmentId).setChecked(true);
        // Swiping calls onPageSelected, which checks the matching button; that runs
        // onCheckedChanged, which sets the pager to the page it already shows.
        mFragmentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                radioButtons.get(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * show not read count for system message
     *
     * @param count
     */
    public void setNotReadMessage(int count) {
        // Example: 150 shows "99+", 7 shows "7", and 0 or any negative count hides the badge.
        if (count > 0) {
            String strCount = "";
            if (count > 99) {
                strCount = "99+";
            } else {
                strCount = "" + count;
            }
            mMessageCountTx.setText(strCount);
            mMessageCountTx.setVisibility(View.VISIBLE);
        } else {
            mMessageCountTx.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids fall to default and leave the current page unchanged.
        switch (checkedId) {
            case R.id.rb_home:
                mFragmentPager.setCurrentItem(0, false);
                break;
            case R.id.rb_patient_club:
                mFragmentPager.setCurrentItem(1, false);
                break;
            case R.id.rb_user:
                mFragmentPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UpdateAgent receives only the request code, not the result code or the returned data.
        UpdateAgent.onActivityResult(this, requestCode);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both handlers receive every permission result. PermissionManager passes request code 3
        // results to the annotated methods below; super hands a fragment's request to the fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // UpdateAgent also sees every permission result, though only the request code and grant
        // array.
        UpdateAgent.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        System.out.println("externalPermissionGranted");
        // The URL is set just before starting, and only when no update is already running, so a
        // repeated grant does not start a second update.
        if (!UpdateConfig.sIsUpdating) {
            UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
            UpdateAgent.update(MainPagerActivity.this);
        }
    }

    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        System.out.println("externalPermissionDenied");
         // Kept in a field so onResume can check whether the dialog is still showing.
         permissionDialog = new PermissionDialog(this, getString(R.string.alert_dialog_msg_external));
        permissionDialog.show();

        // Clearing the flag lets the first onResume after the dialog closes ask for the permission
        // again.
        permissionRequested = false;
    }


}
