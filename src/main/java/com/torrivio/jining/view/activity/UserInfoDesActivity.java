/*
 * Shows the signed-in user's profile (photo, nickname, sex, birthday, phone, address) and lets
 * each item be edited in a popup or a date picker. The profile bean comes first from the
 * "userInfo" intent extra and is fetched again through the presenter on every resume. Each edit
 * writes one field of the shared userInfo bean and then calls updateUserInfo; the presenter reads
 * the bean back through getUserInfo and answers through refreshUserInfo, which redraws the screen
 * and closes any open popup. A new photo goes through a permission request, then the camera or
 * gallery, then ClipActivity, and is finally uploaded with uploadNewHeader.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.app.MyApplication;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;
import appframe.utils.PhotoManager;

import valleza.utils.ImageTools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.UserInfoBean;
import com.torrivio.jining.presenter.Impl.UserInfoDesPresenter;
import com.torrivio.jining.view.IUserInfoDesView;
import com.torrivio.jining.view.widget.CircleImage;
import com.torrivio.jining.view.widget.ClearEditText;
import com.torrivio.jining.view.widget.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfoDesActivity extends BaseFragmentActivity<IUserInfoDesView,UserInfoDesPresenter> implements IUserInfoDesView {

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.ci_user_photo)
    CircleImage mUserPhoto;

    @BindView(R.id.tv_user_name)
    TextView mUserName;

    @BindView(R.id.tv_user_sex)
    TextView mUserSex;

    @BindView(R.id.tv_user_birth_day)
    TextView mUserBirthDay;

    @BindView(R.id.tv_user_phone)
    TextView mUserPhone;

    @BindView(R.id.tv_user_family_address)
    TextView mUserFamilyAddress;

    /**
     * Holds only the most recent popup; each showPopup call replaces it, and refreshUserInfo and
     * closePop dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Shared, editable state: the edit handlers change one field here before asking the presenter
     * to update, and the presenter reads the result through getUserInfo.
     */
    private UserInfoBean userInfo;

    private TimePickerView timePickerView;

    @Override
    protected UserInfoDesPresenter createPresenter() {
        return new UserInfoDesPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_des);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null){
            // If the extra is absent, userInfo stays null until the presenter delivers a bean
            // through refreshUserInfo.
            userInfo = (UserInfoBean) intent.getSerializableExtra("userInfo");
        }
        initPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera, gallery or ClipActivity, so
        // the screen is refetched after each of those.
        mPresenter.getUserInfo();
    }

    private void initPage(){
        mTitle.setText(R.string.personal_info);
        showBackToMain();

        // Without the extra nothing is drawn here, and the labels wait for the presenter's first
        // refreshUserInfo.
        if(userInfo != null){
            refreshUserInfo(userInfo);
        }

        timePickerView = new TimePickerView(this,TimePickerView.Type.YEAR_MONTH_DAY);
        // The picker is bounded by the year 1900 at the start and the current date at the end.
        timePickerView.setRange(1900,new Date());
        Date d = new Date();
        timePickerView.setTime(d);
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        //时间选择后回调
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The date is stored as yyyy-MM-dd text, so 5 March 1990 becomes "1990-03-05", and
                // the presenter is then asked to save it.
                userInfo.gmt_birth = getTime(date);
                mPresenter.updateUserInfo();
            }
        });
    }

    /**
     * The name and address rows both open pop_edit_content; the clicked row's id travels through
     * showPopup to setupEditPopup, which uses it to tell the two apart.
     */
    @OnClick({R.id.tv_title_left,R.id.rl_change_photo,R.id.rl_user_name,R.id.rl_user_sex,R.id.rl_user_birth_day,R.id.rl_user_family_address})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_left://返回
                finish();
                break;
            case R.id.rl_change_photo://更改头像
                showPopup(view,R.layout.pop_select_photo);
                break;
            case R.id.rl_user_name://姓名
                showPopup(view,R.layout.pop_edit_content);
                break;
            case R.id.rl_user_sex://性别
                showPopup(view,R.layout.pop_sex_select);
                break;
            case R.id.rl_user_birth_day://生日
                timePickerView.show();
                break;
            case R.id.rl_user_family_address://家庭地址
                showPopup(view,R.layout.pop_edit_content);
                break;
        }
    }

    private void showPopup(View showAtView, int layoutId){
        View view = View.inflate(this, layoutId, null);
        // Passing true as the focusable argument lets the popup take focus, which the edit popup's
        // text field and keyboard rely on.
        popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        setupPopupContent(view,showAtView.getId(),layoutId);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set because older Android versions only honour outside-touch
        // dismissal on a PopupWindow that has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Resize mode keeps the forced keyboard from covering the edit field.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(showAtView, Gravity.CENTER, 0, 0);
    }

    private void setupPopupContent(View view,int viewId,int layoutId){
        switch (layoutId){
            case R.layout.pop_edit_content://修改姓名或地址
                setupEditPopup(view,viewId);
                break;
            case R.layout.pop_select_photo://修改头像
                setupPhotoPopup(view);
                break;
            case R.layout.pop_sex_select://修改性别
                setupSexPopup(view);
                break;
            default:
                break;
        }
    }

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult; ClipActivity
     * always answers with IMAGE_COMPLETE.
     */
    public static final int PHOTOZOOM = 0; // 相册
    public static final int PHOTOTAKE = 1; // 拍照
    public static final int IMAGE_COMPLETE = 2; // 结果
    public static final int SELECET_A_PICTURE_AFTER_KIKAT = 4;//选择系统图片Action
    /**
     * Decides which gallery result path is used, and is evaluated once when the class loads.
     */
    private static final boolean isAboveKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Set in cameraPermissionGranted and passed to the camera as EXTRA_OUTPUT; the PHOTOTAKE
     * branch reads the saved file's path from PhotoManager.sPhotoPath instead.
     */
    Uri cameraPhotoUri = null;
    private String imagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns here, so it never reaches the super call at the end
        // of the method.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case PHOTOTAKE:
                // The camera writes to the output URI and returns no path of its own, so the path
                // is taken from PhotoManager.
                imagePath = PhotoManager.sPhotoPath;
                System.out.println("path:" + imagePath);
                Intent intent2 = new Intent(this, ClipActivity.class);
                intent2.putExtra("path", imagePath);
                startActivityForResult(intent2, IMAGE_COMPLETE);
                break;
            case PHOTOZOOM:
                if (data == null) {
                    return;
                }
                Uri uri_api18 = data.getData();
                // Before KitKat, the gallery's content URI is turned into a file path by reading
                // the MediaStore DATA column.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri_api18, proj, null, null, null);
                // If the query returns no row, imagePath keeps whatever value it held before.
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    imagePath = cursor.getString(column_index);
                }
                cursor.close();
                // Camera, pre-KitKat and KitKat-and-later images all end up in ClipActivity under
                // the "path" extra.
                Intent intent = new Intent(this, ClipActivity.class);
                intent.putExtra("path", imagePath);
                startActivityForResult(intent, IMAGE_COMPLETE);
                break;
            case IMAGE_COMPLETE:
                String path = data.getStringExtra("path");
                // head_pic is set before the upload so that getUserInfo already returns the
                // clipped image's path.
                userInfo.head_pic = path;
                mPresenter.uploadNewHeader(path);
                break;
            case SELECET_A_PICTURE_AFTER_KIKAT:
                //for Android 4.4 and later
                if (data == null) {
                    return;
                }
                // This local variable shadows the imagePath field, so the field is left unchanged
                // in this branch.
                String imagePath = ImageTools.getPath(this, data.getData());
                Intent intent1 = new Intent(this, ClipActivity.class);
                intent1.putExtra("path", imagePath);
                startActivityForResult(intent1, IMAGE_COMPLETE);
                break;
        }
        // The result is passed on to the base class only after it has been handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupPhotoPopup(View view){
        TextView takeAPhoto = view.findViewById(R.id.photograph);
        TextView selectPhoto = view.findViewById(R.id.albums);
        LinearLayout cancel = view.findViewById(R.id.cancel);
        takeAPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The popup is closed first; the permission result comes back through
                // onRequestPermissionsResult, to request code 1 for the camera and request code 3
                // for storage.
                PermissionManager.requestCameraPermission(UserInfoDesActivity.this);
            }
        });

        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                PermissionManager.requestExternalPermission(UserInfoDesActivity.this);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void setupSexPopup(View view){
        TextView sex_man = view.findViewById(R.id.tv_sex_man);
        TextView sex_woman = view.findViewById(R.id.tv_sex_woman);
        LinearLayout cancel = view.findViewById(R.id.cancel);

        // The option matching the shown sex is preselected; the not-filled placeholder leaves both
        // options unselected.
        String tempSex = mUserSex.getText().toString();
        if(tempSex.equals("男")){
            sex_man.setSelected(true);
        } else if(tempSex.equals("女")){
            sex_woman.setSelected(true);
        }

        sex_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after this call until refreshUserInfo or closePop dismisses
                // it.
                userInfo.sex = "男";
                mPresenter.updateUserInfo();
            }
        });

        sex_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfo.sex = "女";
                mPresenter.updateUserInfo();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void setupEditPopup(View view,int viewId){
        TextView cancle = view.findViewById(R.id.tv_title_left);
        TextView title = view.findViewById(R.id.tv_title);
        TextView save = view.findViewById(R.id.tv_title_right);
        final ClearEditText editText = view.findViewById(R.id.et_edit);

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is forced open as soon as the popup is built.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        cancle.setText(R.string.cancel);
        // The left title drawable is removed so that cancel shows as text only.
        cancle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        save.setVisibility(View.VISIBLE);
        save.setText("保存");

        String tempStr = "";
        String hint = "";
        int length = 0;
        switch (viewId){
            case R.id.rl_user_name://姓名
                title.setText("姓名");
                hint = "请输入姓名";
                length = 20;
                // The not-filled placeholder counts as empty, so editing starts from a blank
                // field.
                if(mUserName.getText().toString().equals("暂未填写")){
                    tempStr = "";
                } else {
                    tempStr = mUserName.getText().toString();
                }
                break;
            case R.id.rl_user_family_address://家庭地址
                title.setText("家庭地址");
                hint = "请输入家庭地址";
                length = 60;
                if(mUserFamilyAddress.getText().toString().equals("暂未填写")){
                    tempStr = "";
                } else {
                    tempStr = mUserFamilyAddress.getText().toString();
                }
                break;
            default:
                break;
        }

        // The length limit is 20 characters for a name and 60 for an address.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        editText.setText(tempStr);
        editText.setSelection(tempStr.length());//设置光标位置
        editText.setHint(hint);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(inputMethodManager.isActive()){
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                popupWindow.dismiss();
            }
        });

        // A final copy of viewId is made so the anonymous listener can capture it.
        final int finalViewId = viewId;
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty and whitespace-only input is rejected; for example "  " trims to "" and
                // shows the toast. Accepted text is stored without trimming.
                if(TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())){
                    showToast("输入内容不能为空");
                } else{
                    if(inputMethodManager.isActive()){
                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }

                    switch (finalViewId){
                        case R.id.rl_user_name://姓名
                            userInfo.user_nick = content;
                            break;
                        case R.id.rl_user_family_address://家庭地址
                            userInfo.addr = content;
                            break;
                        default:
                            break;
                    }
                    mPresenter.updateUserInfo();
                }
            }
        });
    }

    /**
     * A new SimpleDateFormat is built on every call and uses the default time zone.
     */
    public static String getTime(Date date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return  format.format(date);
    }

    @Override
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    @Override
    public void refreshUserInfo(UserInfoBean userinfo) {
        // The popup is closed first, so a successful update also ends the edit.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }

        userInfo = userinfo;
        // The app-wide login info is updated as well, so other screens see the new profile.
        MyApplication.getInstance().getLoginInfo().userInfo = userinfo;
        Glide.with(this)
                .load(userinfo.head_pic)
                .dontAnimate()
                .placeholder(R.drawable.default_user_head_photo)
                .into(mUserPhoto);
        // When no phone number is set, the user_name is shown in its place.
        mUserPhone.setText(TextUtils.isEmpty(userinfo.phone) ? userinfo.user_name : userinfo.phone);
        mUserName.setText(TextUtils.isEmpty(userinfo.user_nick) ? "暂未填写" : userinfo.user_nick);
        mUserSex.setText(TextUtils.isEmpty(userinfo.sex) ? "暂未填写" : userinfo.sex);
        mUserBirthDay.setText(TextUtils.isEmpty(userinfo.gmt_birth) ? "暂未填写" : userinfo.gmt_birth);
        mUserFamilyAddress.setText(TextUtils.isEmpty(userinfo.addr) ? "暂未填写" : userinfo.addr);
    }

    @Override
    public void closePop() {
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionManager dispatches the result to the @PermissionGranted or @PermissionDenied
        // method with the matching requestCode.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /** 相机权限 start **/
    @PermissionGranted(requestCode = 1)
    public void cameraPermissionGranted() {
        // Creates the URI the camera writes to, then starts the capture under PHOTOTAKE.
        cameraPhotoUri = PhotoManager.createSaveCameraPhotoUriAboveN(this);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
        startActivityForResult(intent, PHOTOTAKE);
    }

    @PermissionDenied(requestCode = 1)
    public void cameraPermissionDenied() {
        // Shown when the camera is refused, and tells the user where to enable the permission in
        // settings.
        PermissionDialog permissionDialog = new PermissionDialog(this, "相机权限未开启，请到设置-应用-济宁智慧医保平台-权限管理 中开启相机权限");
        permissionDialog.show();
    }
    /** 相机权限 end **/

    /** 存储空间权限 start **/
    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        // Opens an image picker; KitKat and later are answered under SELECET_A_PICTURE_AFTER_KIKAT
        // and resolved through ImageTools.getPath, while older versions use PHOTOZOOM and the
        // cursor lookup.
        Intent intent1 = new Intent("android.intent.action.GET_CONTENT");
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (isAboveKitKat) {
            startActivityForResult(intent1, SELECET_A_PICTURE_AFTER_KIKAT);
        } else {
            startActivityForResult(intent1, PHOTOZOOM);
        }
    }

    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        PermissionDialog permissionDialog = new PermissionDialog(this, "存储空间权限未开启，请到设置-应用-济宁智慧医保平台-权限管理 中开启存储空间权限");
        permissionDialog.show();
    }
    /** 存储空间权限 end**/
}
