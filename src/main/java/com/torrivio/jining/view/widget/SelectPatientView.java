/*
 * Wraps views already in an Activity's layout and switches them between showing the chosen patient
 * (就诊人) and an add-patient prompt. The constructor looks up every view once by id, so the Activity
 * must have set its content view first. setMarginBottom turns optional dimension resources into
 * pixels. setPatient and setNoPatient then toggle visibility and apply the matching bottom
 * padding, but only when that padding was set. Nothing here shows the selector or ID card views
 * again after they are hidden.
 */
package com.torrivio.jining.view.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.CommonUtils;
import com.torrivio.jining.databean.PatientInfoBean;

/****************************************
 * 功能说明: 选择就诊人
 ***************************************/
public class SelectPatientView {
    /**
     * 就诊人姓名
     */
    TextView patientNameView;
    /**
     * 就诊卡号
     */
    TextView hospitalCardView;
    /**
     * 身份证号
     */
    TextView idCardContentView;

    TextView idCardLabelView;
    /**
     * 就诊人、身份证布局布局
     */
    View patientContentView;
    /**
     * "添加就诊人"布局
     */
    View addPatientContentView;
    /**
     * 添加就诊人提示布局
     */
    View addPatientHintView;
    /**
     * 该就诊人布局，包含 就诊人姓名、旁边三角图标
     */
    LinearLayout patientInfoLayout;
    /**
     * 选择三角图标（布局）
     */
    View selectButtonView;
    /**
     * 选择三角图标旁边的竖正
     */
    View selectLineView;


    /**
     * 就诊人信息布局的底部内边距（px），-1 表示未设置
     */
    private int commonBottomMargin = -1;
    /**
     * Bottom padding in px used when no patient is shown; -1 means unset.
     */
    private int noDataBottomMargin = -1;

    /**
     * Each argument is a dimension resource id, or -1 to leave that padding unset. Ids are
     * resolved through patientNameView's context, so the view must have been found. For example,
     * passing -1 as the second argument keeps noDataBottomMargin at -1, and setNoPatient then
     * leaves the padding alone.
     */
    public void setMarginBottom(int commonBottomMarginResId,int noDataBottomMarginResId){
        if(commonBottomMarginResId != -1){
            commonBottomMargin = patientNameView.getContext().getResources().getDimensionPixelSize(commonBottomMarginResId);
        }
        if(noDataBottomMarginResId != -1){
            noDataBottomMargin = patientNameView.getContext().getResources().getDimensionPixelSize(noDataBottomMarginResId);
        }

        System.out.println("mCommonBottomMargin:"+commonBottomMargin);
        System.out.println("mNoDataBottomMargin:"+noDataBottomMargin);
    }


    /**
     * If an id is missing, findViewById returns null, and any later call that uses that view
     * fails.
     */
    public SelectPatientView(@NonNull Activity container) {
        patientNameView = container.findViewById(R.id.tv_patient_name_content);
        hospitalCardView = container.findViewById(R.id.tv_patient_hospital_card_content);
        idCardContentView = container.findViewById(R.id.tv_patient_id_card_content);
        idCardLabelView = container.findViewById(R.id.tv_patient_id_card);
        patientContentView = container.findViewById(R.id.patient_content);
        addPatientContentView = container.findViewById(R.id.add_patient_content);
        addPatientHintView = container.findViewById(R.id.add_patient_hint);
        patientInfoLayout = container.findViewById(R.id.ll_patient_info);
        selectButtonView =  container.findViewById(R.id.iv_patient_select);
        selectLineView = container.findViewById(R.id.line_select);
    }


    /**
     * 更新数据
     *
     * @param patientInfo 就诊人信息
     */
    public void setPatient(@NonNull PatientInfoBean patientInfo) {
        // Shows the patient block and hides both add-patient views, the reverse of setNoPatient.
        patientContentView.setVisibility(View.VISIBLE);
        addPatientContentView.setVisibility(View.GONE);
        addPatientHintView.setVisibility(View.GONE);
        patientNameView.setText(patientInfo.real_name);
        //设置身份证
        idCardContentView.setText(CommonUtils.getHiddenIdCardString(patientInfo.id_card));
        //设置就诊卡号
        hospitalCardView.setText(CommonUtils.getHiddenSocialCardString(patientInfo.patient_card));

        // setPadding sets all four sides, so left, top and right become 0; the call is skipped
        // while commonBottomMargin is still -1.
        if(commonBottomMargin != -1)
        patientInfoLayout.setPadding(0,0,0,commonBottomMargin);
    }

    public void setNoPatient(){
        patientContentView.setVisibility(View.GONE);
        addPatientContentView.setVisibility(View.VISIBLE);
        addPatientHintView.setVisibility(View.VISIBLE);

        if(noDataBottomMargin != -1)
        patientInfoLayout.setPadding(0,0,0,noDataBottomMargin);
    }

    /**
     * INVISIBLE rather than GONE keeps the space taken by the arrow and its divider, so the name
     * row does not shift.
     */
    public void hideSelectButton(){
        selectButtonView.setVisibility(View.INVISIBLE);
        selectLineView.setVisibility(View.INVISIBLE);
    }

    /**
     * GONE removes both the label and the value, so the ID card row collapses.
     */
    public void hidePatientIDCardContent(){
        idCardContentView.setVisibility(View.GONE);
        idCardLabelView.setVisibility(View.GONE);
    }
}
