/*
 * An online patient-card form. It collects a name, an ID-card number and a phone number in three
 * EditTexts, along with a bindChannel string from the launching Intent, and exposes them through
 * the getters of IOnLinePatientCardView. The add button calls cardPresenter.addOnLinePatientCard,
 * and successOnLinePatientCard closes the screen. dispatchTouchEvent hides the soft keyboard when
 * a finger comes down outside the focused EditText.
 */
package com.torrivio.jining.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.OnLinePatientCardPresenter;
import com.torrivio.jining.view.IOnLinePatientCardView;

/**
 * 在线建卡
 */
@Deprecated
public class OnLinePatientCardActivity extends BaseFragmentActivity<IOnLinePatientCardView, OnLinePatientCardPresenter> implements IOnLinePatientCardView {
    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_patient_name)
    EditText mPatientName;
    @BindView(R.id.et_patient_id_card)
    EditText mPatientIdCard;
    @BindView(R.id.et_patient_phone)
    EditText mPatientPhone;

    private OnLinePatientCardPresenter cardPresenter;
    /**
     * Null when the Intent is missing or has no "bindChannel" extra; getBindChannel returns it as
     * it is.
     */
    private String bindChannel;
    @Override
    protected OnLinePatientCardPresenter createPresenter() {
        cardPresenter =new OnLinePatientCardPresenter();
        return cardPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_patient_card);
        ButterKnife.bind(this);
        // Read once in onCreate, so later changes to the Intent are not picked up.
        Intent intent=getIntent();
        if (intent!=null){
            bindChannel =intent.getStringExtra("bindChannel");
        }
        initView();
    }

    private void initView() {
        mTitle.setText("在线建卡");
        showBackToMain();
    }

    @OnClick({  R.id.tv_title_left,
                R.id.iv_id_card_ocr,
                R.id.btn_add_patient_card
             })
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_id_card_ocr:
                break;
            case R.id.btn_add_patient_card:
                // cardPresenter is the instance from createPresenter; the form values are
                // available through the getters below.
                cardPresenter.addOnLinePatientCard();
                break;
        }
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
    public String getPatientName() {
        // Each getter reads the current text at call time, so values typed after the button press
        // are not captured earlier.
        return mPatientName.getText().toString();
    }

    @Override
    public String getIdCard() {
        return mPatientIdCard.getText().toString();
    }

    @Override
    public String getPhoneNum() {
        return mPatientPhone.getText().toString();
    }

    @Override
    public String getBindChannel() {
        return bindChannel;
    }

    @Override
    public void successOnLinePatientCard() {
        // A successful card creation closes the form.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the test runs once per gesture and not for every move
        // event.
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            View v=getCurrentFocus();
            // For example, a focused EditText at screen (100,200) sized 300x80 spans x 100–400 and
            // y 200–280. A touch at rawX 450 is outside it, so the keyboard is hidden.
            if (isTouchOutsideEditText(v, ev)){
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断当前的手指触摸点是否处于edittext区域外
     * @param view
     * @param event
     * @return
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event){
        // Null focus or a focused view that is not an EditText returns false, so the keyboard is
        // left alone. Comparisons are strict, so a touch exactly on an edge counts as outside.
        if (view!=null && view instanceof EditText){
            int[]location={0,0};
            // Screen coordinates are used because getRawX and getRawY are also screen-relative.
            view.getLocationOnScreen(location);
            int left=location[0];
            int top=location[1];
            int bottom=top+view.getHeight();
            int right=left + view.getWidth();
            return !((event.getRawX() > left) && (event.getRawX() < right) &&
                    (event.getRawY() > top) && (event.getRawY() < bottom));
        }
        return false;
    }

    /**
     * 隐藏键盘
     * @param windowToken
     */
    private void hideKeyboard(IBinder windowToken) {
        // A null token is ignored. HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it
        // explicitly.
        if (windowToken!=null){
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
