/*
 * Shows the signed-in user's name, avatar and gender at the top of a user-center page and sends
 * taps on its menu rows to other screens. Each time the page becomes visible it first fills the
 * header from the login info cached by MyApplication, then asks the presenter for user info.
 * refreshUserInfo draws the header and also stores the bean in userInfo, and the profile row opens
 * only once that has happened. The call row first asks for CALL_PHONE if needed, and
 * onRequestPermissionsResult then shows the same confirmation dialog once the permission is
 * granted.
 */
package com.torrivio.jining.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.app.MyApplication;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragment;
import com.torrivio.jining.databean.UserInfoBean;
import com.torrivio.jining.presenter.Impl.UserCenterFragmentPresenter;
import com.torrivio.jining.view.IUserCenterFragment;
import com.torrivio.jining.view.activity.CommonPatientActivity;
import com.torrivio.jining.view.activity.HospitalAppointmentHistoryActivity;
import com.torrivio.jining.view.activity.MyAddressActivity;
import com.torrivio.jining.view.activity.MyDrugsActivity;
import com.torrivio.jining.view.activity.PatientCardListActivity;
import com.torrivio.jining.view.activity.PayRecordActivity;
import com.torrivio.jining.view.activity.SettingActivity;
import com.torrivio.jining.view.activity.UserInfoDesActivity;
import com.torrivio.jining.view.widget.CircleImage;

public class UserCenterPagerFragment extends BaseFragment<IUserCenterFragment, UserCenterFragmentPresenter> implements IUserCenterFragment {
    @BindView(R.id.user_image)
    CircleImage mUserImage;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_gender)
    ImageView mUserGender;
    /**
     * Last bean passed to refreshUserInfo; it stays null until the first refresh, and while it is
     * null the profile case in onClick does nothing.
     */
    private UserInfoBean userInfo;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout params are not resolved against the
        // container.
        return View.inflate(mContext, R.layout.fragment_user_center, null);
    }

    @Override
    public UserCenterFragmentPresenter createPresenter() {
        return new UserCenterFragmentPresenter();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Both the login info and its userInfo are checked because either may be null; if either
        // is, the header keeps what it showed before.
        if (MyApplication.getInstance().getLoginInfo() != null && MyApplication.getInstance().getLoginInfo().userInfo != null) {
            refreshUserInfo(MyApplication.getInstance().getLoginInfo().userInfo);
        }

        // Asks the presenter for user info on every visibility change, whether or not the cached
        // copy was used above.
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.rl_user_info, R.id.txt_call, R.id.rl_common_patienter, R.id.rl_patient_card
            , R.id.rl_my_appointment_register, R.id.outpatient_pay_record, R.id.hospitalization_pay_record, R.id.card_recharge_record
            , R.id.card_address, R.id.card_dispensary, R.id.rl_setting})
    public void onClick(View view) {
        // One Intent is built up front and given a target per case; the appointment and settings
        // cases create their own instead, and an id with no case leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_user_info://修改个人信息
                // The profile screen gets the bean as an extra, so the tap is ignored until
                // refreshUserInfo has run at least once.
                if (userInfo == null) return;
                intent.setClass(mContext, UserInfoDesActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.rl_common_patienter://常用就诊人
                intent.setClass(mContext, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "1");
                startActivity(intent);
                break;
            case R.id.rl_patient_card://就诊卡
                intent.setClass(mContext, PatientCardListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_appointment_register: //我的预约挂号
                startActivity(new Intent(mContext, HospitalAppointmentHistoryActivity.class));
                break;
            case R.id.outpatient_pay_record://门诊缴费记录
                intent.setClass(mContext, PayRecordActivity.class);
                // The three record rows open the same activity and differ only in the where_from
                // extra: OUTPATIENT, INHOSPITAL or ECARDPAY.
                intent.putExtra("where_from", "OUTPATIENT");
                startActivity(intent);
                break;
            case R.id.hospitalization_pay_record://住院缴费记录
                intent.setClass(mContext, PayRecordActivity.class);
                intent.putExtra("where_from", "INHOSPITAL");
                startActivity(intent);
                break;
            case R.id.card_recharge_record://就诊卡充值记录
                intent.setClass(mContext, PayRecordActivity.class);
                intent.putExtra("where_from", "ECARDPAY");
                startActivity(intent);
                break;
            case R.id.card_address://地址管理
                intent.setClass(mContext, MyAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.card_dispensary://药品配送
                intent.setClass(mContext, MyDrugsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting://设置
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.txt_call:
                // Calling needs CALL_PHONE at runtime; when it is missing the dialog waits for
                // onRequestPermissionsResult, which checks for the same request code 111.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                } else {
                    showCallConfirmDialog();
                }
                break;
        }
    }

    /**
     * Only the positive button places the call, through ACTION_CALL; the negative button just
     * closes the dialog.
     */
    private void showCallConfirmDialog() {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.hi_ad_title)
                .setMessage("确定拨打电话：021-55501234 ？\n（接通后请直拨分机 8016）")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_CALL);
                        // The dialled number repeats the one written in the message text, so both
                        // must change together.
                        i.setData(Uri.parse("tel:" + "021-55501234"));
                        startActivity(i);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the call request is handled; an empty result array, as after a cancelled request,
        // or a denial shows nothing.
        if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCallConfirmDialog();
            }
        }
        // The superclass call runs for every request code, so other requests still reach it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void refreshUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        // Shows the nickname, falling back to user_name when user_nick is null or empty.
        mUserName.setText(TextUtils.isEmpty(userInfo.user_nick) ? userInfo.user_name : userInfo.user_nick);
        // Glide is tied to this fragment's lifecycle; the default portrait shows until head_pic
        // loads, and dontAnimate turns off the load animation.
        Glide.with(this).load(userInfo.head_pic).dontAnimate().placeholder(R.drawable.default_head_portrait).into(mUserImage);
        // A null or empty sex sets the icon to transparent instead of leaving the previous one;
        // any other value than 女 shows the male icon.
        if (TextUtils.isEmpty(userInfo.sex)) {
            mUserGender.setImageResource(android.R.color.transparent);
        } else {
            mUserGender.setImageResource("女".equals(userInfo.sex) ? R.drawable.icon_woman : R.drawable.icon_man);
        }
    }
}
