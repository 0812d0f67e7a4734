/*
 * Lists the patient cards bound to the selected patient, building one inflated card view per entry
 * inside mCardContent. Data comes in through two view callbacks: setPatient records currentPatient
 * and asks the presenter for that patient's cards, and showPatientCardList rebuilds the list from
 * the result. Clicks open screens to add a card, pick another patient or add a new patient. The
 * picked patient comes back through onActivityResult, and a new patient triggers a fresh
 * getPatient call. currentPatient is the shared state: onResume, the add-card guard and the card
 * builder all read it.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.app.MyConstants;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PatientCardInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.PatientCardDetailPresenter;
import com.torrivio.jining.view.IPatientCardDetailView;
import com.torrivio.jining.view.widget.SelectPatientView;

import java.util.List;

public class PatientCardListActivity extends BaseFragmentActivity<IPatientCardDetailView,PatientCardDetailPresenter> implements IPatientCardDetailView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.card_count)
    TextView mCardCount;
    @BindView(R.id.cards_info)
    LinearLayout mCardContent;

    private SelectPatientView patientSelectView;
    private PatientInfoBean currentPatient;
    /**
     * Card backgrounds are cycled by list position in showPatientCardList, so the array length
     * sets the cycle (three here).
     */
    private int[] cardBackgrounds;

    public PatientCardListActivity(){
        cardBackgrounds = new int[]{R.drawable.card_little_blue, R.drawable.card_little_purple, R.drawable.card_little_yellow};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_card_list);
        ButterKnife.bind(this);

        mTitle.setText(R.string.my_patient_card);
        // The count shows zero until a card list arrives, and it is reset to zero whenever the
        // list is empty or null.
        mCardCount.setText(getString(R.string.my_card_count,"0"));
        patientSelectView = new SelectPatientView(this);
        mPresenter.getPatient(null);
        showBackToMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running setPatient on each resume reloads the cards after returning from the add or
        // detail screens. It is skipped while no patient is known.
        if(currentPatient != null){
            setPatient(currentPatient);
        }
    }

    @Override
    protected PatientCardDetailPresenter createPresenter() {
        return new PatientCardDetailPresenter();
    }

    @OnClick({R.id.tv_title_left,R.id.add_patient_card,R.id.iv_patient_select,R.id.add_patient_content})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.add_patient_card:
                // A card needs a patient to attach to, so the tap stops with a toast until a
                // patient is chosen.
                if(currentPatient == null){
                    showToast("请添加就诊人");
                    return;
                }

                Intent intent = new Intent(this,AddPatientCardActivity.class);
                intent.putExtra("patientDetailsInfo", currentPatient);
                startActivity(intent);

                break;
            case R.id.iv_patient_select:
                intent = new Intent(this,CommonPatientActivity.class);
                intent.putExtra("bindChannel", "6");
                //如果有就诊人，传入id
                if(currentPatient != null){
                    intent.putExtra("patientId", currentPatient.patient_id);
                }
                //启动页面标记
                intent.putExtra("where_from", 10010101);
                // onActivityResult never checks request code 1. Every OK result except the
                // add-patient request is read as a chosen patient.
                startActivityForResult(intent,1);

                break;
            case R.id.add_patient_content:
                intent = new Intent(this,CommonPatientEditActivity.class);
                intent.putExtra("bindChannel", "1");
                intent.putExtra("where_from", 10010201);
                startActivityForResult(intent,MyConstants.REQUEST_CODE_ADD_PATIENT);

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. A new patient triggers a fresh lookup instead of reading
        // an extra. For any other request, a missing patientDetailsInfo extra reaches setPatient
        // as null and empties the list.
        if(resultCode == RESULT_OK){
            if(requestCode == MyConstants.REQUEST_CODE_ADD_PATIENT){
                mPresenter.getPatient(null);
            }else if(data != null){
                setPatient((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
            }
        }
    }

    @Override
    public void setPatient(PatientInfoBean patientInfo) {
        // With no patient, the state, the selector and the card list are all cleared, and the
        // count drops back to zero.
        if(patientInfo == null){
            currentPatient = null;
            patientSelectView.setNoPatient();
            showPatientCardList(null);
            return;
        }

        // currentPatient is set before the card query so that showPatientCardList can fill in
        // missing patient ids from it.
        currentPatient = patientInfo;
        patientSelectView.setPatient(patientInfo);
        //查询用户绑定的就诊卡信息
        mPresenter.queryPatientCardList(currentPatient.patient_id);
    }

    @Override
    public void showPatientCardList(List<PatientCardInfoBean> dataList) {
        // Old card views are removed first, so each delivery replaces the list instead of adding
        // to it.
        mCardContent.removeAllViews();
        if(dataList == null || dataList.size() == 0){
            mCardCount.setText(getString(R.string.my_card_count,"0"));
            return;
        }

        mCardCount.setText(getString(R.string.my_card_count,dataList.size()+""));
        // 逐一生成很多张 就诊卡
        for(int i=0,j=0,count = dataList.size();i<count;i++){
            // An entry with an empty patient_id gets currentPatient's id written into the bean
            // itself, so the detail screen receives it.
            PatientCardInfoBean cardInfo = dataList.get(i);
            //卡信息中没有就诊人id时，手工加上
            if(TextUtils.isEmpty(cardInfo.patient_id)){
                cardInfo.patient_id = currentPatient.patient_id;
            }

            final PatientCardInfoBean card = cardInfo;
            // The background index cycles through the array. With three drawables, cards 0 to 4
            // get indices 0, 1, 2, 0, 1.
            j=i%cardBackgrounds.length;
            // Final copies let the click listener capture this card and its index. card_order
            // sends that same index to the detail screen.
            final int backgroundIndex =  j;

            // The view is inflated without a parent. The explicit params at addView make each card
            // full width and only as tall as its content.
            View patientCardContent = View.inflate(this, R.layout.item_card_info,null);
            patientCardContent.findViewById(R.id.card_content).setBackgroundResource(cardBackgrounds[j]);

            ImageView logo = patientCardContent.findViewById(R.id.card_img);
            Glide.with(this).load(card.hospital_logo).placeholder(R.drawable.logo_acquiescence).into(logo);
            TextView hospitalName = patientCardContent.findViewById(R.id.hospital_name);
            TextView cardNum = patientCardContent.findViewById(R.id.card_num);
            hospitalName.setText(card.hospital_name);
            cardNum.setText(getString(R.string.patient_card_num,card.patient_card));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mCardContent.addView(patientCardContent, lp);

            patientCardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PatientCardListActivity.this,PatientCardDetailActivity.class);
                    intent.putExtra("patientCardDetailsInfo",card);
                    intent.putExtra("card_order",backgroundIndex);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void doDeleteSuccess() {

    }
}
