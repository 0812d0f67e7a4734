/*
 * Shows a hospital preview image scaled to fit the screen, plus a department search box that opens
 * a results screen. sendRequest4Data logs in with the phone and password stored in shared
 * preferences. The presenter answers through saveToken, which requests the hospital preview.
 * setHospitalPreviewDatas then registers a download listener on the shared ImageLoader that scales
 * the loaded bitmap. A search starts from either the keyboard's search action or the search
 * button, and both go through startDepartmentSearch.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.app.MyApplication;

import valleza.utils.SharedPreferencesUtils;
import valleza.utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.ImageLoader.ImageLoader;
import com.torrivio.jining.Utils.JSONUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.constants.PathConstants;
import com.torrivio.jining.presenter.Impl.OfficeBusyPresenter;
import com.torrivio.jining.view.IofficeBusyView;
import com.torrivio.jining.view.widget.ClearEditText;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class OfficeBusyActivity extends BaseFragmentActivity<IofficeBusyView, OfficeBusyPresenter> implements IofficeBusyView {

    /**
     * This is the same instance createPresenter returns, kept so callbacks can call it directly;
     * the null checks guard calls that arrive before createPresenter has run.
     */
    private OfficeBusyPresenter presenter;
    /**
     * Filled in by initView from the default display, and used as the bounds the preview image is
     * fitted to.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Scale last applied to the preview; imageScaled becomes true once a bitmap has been scaled.
     */
    private float imageScale = 1.0f;
    private boolean imageScaled = false;
    private float maxZoom = 1.125f;

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hosoital_img)
    ImageView hosoitalImg;
    @BindView(R.id.cet_search_depart)
    ClearEditText cetSearchDepart;
    @BindView(R.id.tv_search_depart)
    TextView tvSearchDepart;
    @BindView(R.id.tv_cancel_depart)
    TextView tvCancelDepart;
    @BindView(R.id.search_panel_main)
    LinearLayout searchPanelMain;

    @Override
    protected OfficeBusyPresenter createPresenter() {
        presenter = new OfficeBusyPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_busy);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.fp_office_busy);
        showBackToMain();

        // Display size is read only here, so a later rotation does not update these fields.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        cetSearchDepart.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action lets the default behaviour run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startDepartmentSearch();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void sendRequest4Data() {
        if (presenter != null) {
            System.out.println("officebusy login");
            String userName = SharedPreferencesUtils.getInstance(MyApplication.mInstance).getString("user_phone", "");
            String psd = SharedPreferencesUtils.getInstance(MyApplication.mInstance).getString("user_pass", "");
            // Login is attempted only when both stored values are non-empty. With nothing saved,
            // no request is made and the chain that loads the preview never starts.
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(psd)) {
                presenter.login(userName, psd);
            }
        }
    }


    /**
     * Returns the lowercase hex MD5 of the string's UTF-8 bytes, always 32 characters long.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            // Both algorithms are required on every Java platform, so these checked exceptions are
            // rethrown unchecked rather than declared.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // toHexString drops leading zeros, so bytes below 0x10 get a zero pad: 0x0A becomes
            // "0a", not "a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override
    public void closeLoading() {
        closeLoadingProgressDialog();
    }

    @Override
    public void setWaitingPeopleDatas(JSONObject jsonObject) {
    }

    @Override
    public void setHospitalPreviewDatas(JSONObject obj) {
        System.out.println("HospitalPreviewDatas code ===" + obj.toString());
        // The listener is set on the singleton loader obtained through the application context, so
        // it stays attached beyond this screen unless onDestroy clears it.
        ImageLoader.getInstance(getApplicationContext()).setOnImageDownloadListener(new ImageLoader.OnImageDownloadedListener() {
            @Override
            public void onImageloaded(Bitmap bitmap, ImageView imageView) {
                // 默认等比例缩放
                float widthSale = screenWidth * 1.0f / bitmap.getWidth() * 1.0f;
                float heightScale = screenHeight * 1.0f / bitmap.getHeight() * 1.0f;
                // The smaller of the two ratios fits the whole image. A 2160x1080 bitmap on a
                // 1080x1920 screen gives 0.5 and about 1.78, so 0.5 is used and the bitmap shrinks
                // to 1080x540.
                imageScale = Math.min(widthSale, heightScale);
                imageScaled = true;
                imageView.setImageBitmap(scaleBitmap(bitmap, imageScale));
            }

            @Override
            public void onDowndloadFailure(int errorCode) {
            }
        });
    }

    private Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The matrix scales both axes by the same factor, which keeps the aspect ratio, and
        // filter=true smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the loader no longer calls back into this activity's
        // views.
        ImageLoader.getInstance(getApplicationContext()).setOnImageDownloadListener(null);
        super.onDestroy();
    }

    @Override
    public void setBuildingPreviewDatas(JSONObject jsonObject) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 当手指离开触摸屏
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (imageScaled) {
                float rawGestureX = event.getRawX();
                float rawGestureY = event.getRawY();
                if (hosoitalImg != null) {
                    int[] location = new int[2];
                    hosoitalImg.getLocationOnScreen(location);
                    int imageY = location[1];

                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void saveToken(JSONObject obj) {
        // A null response skips the preview request entirely.
        if (obj != null) {
            if (obj.has("responseToken") && !obj.isNull("responseToken")) {
                JSONUtils.getString(obj, "responseToken", "");
            }
            if (presenter != null) {
                System.out.println("officebusy sendrequest");
                // A successful login callback is what starts the preview request, and its result
                // arrives in setHospitalPreviewDatas.
                presenter.getHospitalPreview(PathConstants.HOSPITAL_ID2);
            }
        }
    }

    @Override
    public String getDepartNmae() {
        if (cetSearchDepart != null) {
            // Trimmed so leading or trailing spaces do not reach the search; returns an empty
            // string when the view is not bound.
            return cetSearchDepart.getText().toString().trim();
        }
        return "";
    }

    @OnClick({R.id.tv_title_left, R.id.tv_search_depart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_search_depart:
                startDepartmentSearch();
                break;
            default:
                break;
        }
    }

    private void startDepartmentSearch() {
        // The keyboard is hidden first; the trimmed query may be empty and is passed on as it is.
        UIUtils.hideSoftKeyboard(cetSearchDepart);
        Intent intent = new Intent(this, DepartmentSearchResultActivity.class);
        intent.putExtra("department_name", getDepartNmae());
        startActivity(intent);
    }
}
