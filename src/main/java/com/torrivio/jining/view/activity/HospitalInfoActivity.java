/*
 * Shows the current hospital's details. onCreate puts the hospital name in the title and asks the
 * presenter for the hospital info. That info comes back through refreshData, which fills the logo,
 * website, phone, address, transport and summary views. onClick handles taps by view id: the
 * website opens a web screen, the address opens a map screen, and the phone number asks for
 * confirmation before requesting the call permission. The permission outcome reaches either the
 * granted handler or the denied handler. hospitalInfo and address stay null until refreshData has
 * run.
 */
package com.torrivio.jining.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.app.MyApplication;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import valleza.utils.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.WebsiteHospitalInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalInfoPresenter;
import com.torrivio.jining.view.IHospitalInfoView;

public class HospitalInfoActivity extends BaseFragmentActivity<IHospitalInfoView,HospitalInfoPresenter>
implements IHospitalInfoView{

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_hospital_logo)
    ImageView mHospitalLogo;
    @BindView(R.id.tv_hospital_url_content)
    TextView mHospitalUrl;
    @BindView(R.id.tv_hospital_phone_content)
    TextView mHospitalPhone;
    @BindView(R.id.tv_hospital_address_content)
    TextView mHospitalAddress;
    @BindView(R.id.tv_hospital_transport)
    TextView mHospitalTransport;
    @BindView(R.id.tv_hospital_brief)
    TextView mHospitalBrief;
    /**
     * Holds both address lines joined together, with tabs turned into newlines; this value is
     * passed on to the map screen.
     */
    private String address;
    /**
     * Holds the last result from refreshData; a tap on the website does nothing while this is
     * null.
     */
    WebsiteHospitalInfoBean hospitalInfo;

    @Override
    protected HospitalInfoPresenter createPresenter() {
        return new HospitalInfoPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_info);
        ButterKnife.bind(this);
        mTitle.setText(MyApplication.getInstance().getCurrentHospital().hospital_name);
        mPresenter.getHospitalInfo();
        showBackToMain();
    }

    @OnClick({R.id.tv_title_left, R.id.tv_hospital_url_content, R.id.tv_hospital_address_content, R.id.tv_hospital_phone_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_hospital_url_content:
                if (hospitalInfo != null) {
                    if(TextUtils.isEmpty(hospitalInfo.website)){
                        return;
                    }
                    Intent intent = new Intent(this, HospitalWebsiteActivity.class);
                    intent.putExtra("website",hospitalInfo.website);
                    startActivity(intent);
                }
                break;
            case R.id.tv_hospital_address_content:
                {
                    // Opens the map even before refreshData has run, in which case the address
                    // extra is null.
                    Intent intent = new Intent(this, HospitalGoMapActivity.class);
                    intent.putExtra("address", address);
                    startActivity(intent);
                }
                break;
            case R.id.tv_hospital_phone_content:
                // Uses the number as shown on screen: the tel value from refreshData, or the
                // layout's text before that.
                showCallPhoneDialog(mHospitalPhone.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData(WebsiteHospitalInfoBean result) {
        hospitalInfo = result;
        // Null parts become empty. Example: an addr of "No. 1 Road\tBuilding A" with a null addr2
        // gives "No. 1 Road\nBuilding A".
        address = (result.hospital_addr==null?"":result.hospital_addr.replace("\t","\n"))
                +(result.hospital_addr2==null?"":result.hospital_addr2.replace("\t","\n"));
        // A null logo is passed as an empty string, and the placeholder image is set to show while
        // Glide loads.
        Glide.with(this).load(result.hospital_logo == null ? "" : result.hospital_logo).
                dontAnimate().placeholder(R.drawable.hospital_default_info).into(mHospitalLogo);

        // With no website, the view keeps its text from the layout.
        if (!TextUtils.isEmpty(result.website)) {
            mHospitalUrl.setText(result.website);
        }
        mHospitalAddress.setText(address);
        mHospitalPhone.setText(result.tel);
        // Removes every space, turns tabs into line breaks and trims the result. Example: " Bus
        // 3\tMetro " becomes "Bus3" and "Metro" on two lines.
        mHospitalTransport.setText(result.hospital_traffic == null ? "" : result.hospital_traffic.replaceAll(" ","").replaceAll("\t","\n").trim());
        mHospitalBrief.setText(result.hospital_summary);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands every permission result to PermissionManager; the handlers below are tagged with
        // request code 2.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 2)
    public void callPhonePermissionGranted() {
        // Checks the grant again because ACTION_CALL throws a SecurityException without
        // CALL_PHONE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // Reads the number from the phone view at the moment the permission is granted.
            Uri data = Uri.parse("tel:" + mHospitalPhone.getText().toString());
            startActivity(new Intent(Intent.ACTION_CALL, data));
        }
    }

    @PermissionDenied(requestCode = 2)
    public void callPhonePermissionDenied() {
        // Only shows a notice; no call is made.
        DialogUtils.showDialog(R.string.hi_ad_notice, R.string.hi_ad_call_phone_notice_message,this);
    }



    private void showCallPhoneDialog(String phone) {
        // Nothing is requested until the user confirms the dialog. The callback then asks for the
        // call permission on behalf of this activity.
        DialogUtils.dialogBuilder(this, getResources().getString(R.string.hi_ad_title), getString(R.string.hi_ad_call_phone_message, phone), new DialogUtils.DialogCallBack() {
            @Override
            public void callBack() {
                PermissionManager.requestCallPhonePermission(HospitalInfoActivity.this);
            }
        });
    }
}
