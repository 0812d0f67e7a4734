/*
 * Builds configured PopupWindow instances for selection dialogs: patient relationship, body-part
 * symptoms, report type, city area, statistics data type and address. Each static factory inflates
 * a layout and attaches the caller's click or item listener to its rows. Several factories also
 * tint blue the row whose label equals the current selection. Each factory then hands the view to
 * createPopupWindow with a width, a height and an animation style. createPopupWindow applies the
 * shared settings, so every returned window takes focus and closes on an outside touch. Showing
 * and dismissing the window are left to the caller.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.app.MyApplication;
import appframe.app.SpecialHospitalContent;
import appframe.utils.DisplayHelperUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.databean.PatientPartBean;
import com.torrivio.jining.databean.PatientPartSymptomBean;
import com.torrivio.jining.listener.OnItemClickListener;
import com.torrivio.jining.listener.OnTItemClickListener;
import com.torrivio.jining.view.adapter.AddressAdapter;
import com.torrivio.jining.view.adapter.CityListAdapter;
import com.torrivio.jining.view.adapter.SymptomListAdapter;

import java.util.List;

public class PopWindowGenerator {
    List<CityInfoBean> cities = null;

    public PopWindowGenerator(List<CityInfoBean> cities) {
        this.cities = cities;
    }

    /**
     * 选择患者关系
     */
    public static PopupWindow createSelectRelationshipPop(Context context, int topHeight, String currentRelation, View.OnClickListener oncl) {
        //向下弹窗，将窗口高度设置为屏幕高度减去弹出时标题以上部分的高度即可
        int height = DisplayHelperUtils.getScreenHeight() - topHeight;
        // The window height is the screen height minus topHeight. For example, a 1920 px screen
        // with topHeight 320 gives 1620 px, so the window fills exactly the area below the title
        // when it opens downward.
        View view = View.inflate(context, R.layout.pop_select_relationship, null);
        TextView self = view.findViewById(R.id.relationship_self);
        TextView parents = view.findViewById(R.id.relationship_parents);
        TextView spouse = view.findViewById(R.id.relationship_spouse);
        TextView child = view.findViewById(R.id.relationship_child);
        TextView others = view.findViewById(R.id.relationship_others);
        // The root view gets the same listener as the five rows, so a tap on the backdrop also
        // reaches oncl. The listener therefore has to tell the clicked views apart, for example by
        // id.
        view.setOnClickListener(oncl);
        self.setOnClickListener(oncl);
        parents.setOnClickListener(oncl);
        spouse.setOnClickListener(oncl);
        child.setOnClickListener(oncl);
        others.setOnClickListener(oncl);
        // currentRelation must be non-null, since a switch on a null String throws
        // NullPointerException. Only an exact match with one of the five labels tints that row
        // blue; any other value leaves every row in its layout colour.
        switch (currentRelation) {
            case "本人":
                self.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
                break;
            case "父母":
                parents.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
                break;
            case "夫妻":
                spouse.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
                break;
            case "子女":
                child.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
                break;
            case "其他":
                others.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
                break;
            default:
                break;
        }
        // Passing -1 keeps the default PopupWindow animation, because createPopupWindow only sets
        // a style for other values.
        return createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, -1);
    }

    /**
     * Shows the symptoms of one body part as a vertical list titled with the part's name, filling
     * the screen in both directions. Item taps are handled through onItemClickListener via
     * SymptomListAdapter, while oncl only receives taps on the root view.
     */
    public static PopupWindow createSelectSymptomPop(Context context, @NonNull PatientPartBean patientPartBean, OnTItemClickListener<PatientPartSymptomBean> onItemClickListener, View.OnClickListener oncl) {
        View view = View.inflate(context, R.layout.pop_symptom_list, null);
        TextView tv_pop_title = view.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText(patientPartBean.part_name);
        RecyclerView symptom_list = view.findViewById(R.id.symptom_list);
        symptom_list.setLayoutManager(new LinearLayoutManager(context));
        symptom_list.addItemDecoration(new ListViewDecoration(0));
        view.setOnClickListener(oncl);
        SymptomListAdapter adapter = new SymptomListAdapter(patientPartBean.symptomList, onItemClickListener);
        symptom_list.setAdapter(adapter);
        return createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, R.anim.activity_in_right);
    }

    /**
     * 选择检查报告类型
     */
    public static PopupWindow createSelectReportTypePop(Context context, String currentReportType, View.OnClickListener oncl) {
        View view = View.inflate(context, R.layout.pop_select_report_type, null);
        TextView departmentRep = view.findViewById(R.id.clinic_report);
        TextView hospitalizationRep = view.findViewById(R.id.hospitalization_report);
        TextView medicalExaminationRep = view.findViewById(R.id.medical_examination_report);

        // The hospitalization row is hidden unless the application's current hospital, looked up
        // by hospital_id, offers hospitalization reports. The row is still tinted and wired below,
        // which has no visible effect while it is GONE.
        if (!SpecialHospitalContent.hasHospitalizeReport(MyApplication.getInstance().getCurrentHospital().hospital_id)) {
            hospitalizationRep.setVisibility(View.GONE);
        }

        // The current type is compared with localized string resources rather than literals, so
        // the caller must pass text read from the same resources. currentReportType must be
        // non-null because equals is called on it, and a value that matches none of the three
        // leaves all rows untinted.
        String DepartmentReport = context.getString(R.string.cr_check_report_department);
        String HospitalizationReport = context.getString(R.string.cr_check_report_hospital);
        String MedicalExaminationReport = context.getString(R.string.cr_check_report_examination);
        if (currentReportType.equals(DepartmentReport)) {
            departmentRep.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
        } else if (currentReportType.equals(HospitalizationReport)) {
            hospitalizationRep.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
        } else if (currentReportType.equals(MedicalExaminationReport)) {
            medicalExaminationRep.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
        }

        // oncl serves the three rows and the cancel view. Unlike the relationship popup, the root
        // view gets no listener, so only an outside touch or cancel closes it without a choice.
        departmentRep.setOnClickListener(oncl);
        hospitalizationRep.setOnClickListener(oncl);
        medicalExaminationRep.setOnClickListener(oncl);
        view.findViewById(R.id.cancel).setOnClickListener(oncl);
        // Full width, as tall as its content, animated with the platform input-method animation
        // style.
        return createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_InputMethod);
    }

    public static PopupWindow createSelectCityAreaPop(Context context, List<CityInfoBean> cityList, OnItemClickListener onItemClickListener) {
        View view = View.inflate(context, R.layout.pop_select_city_area, null);
        RecyclerView city_area_list = view.findViewById(R.id.city_area_list);
        // Four columns in a vertical grid. GridSpacingItemDecoration receives the same column
        // count 4 with a spacing of 20, so changing the span means changing both values.
        city_area_list.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));
        city_area_list.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // lets it skip a relayout on updates.
        city_area_list.setHasFixedSize(true);
        CityListAdapter mAdapter = new CityListAdapter(cityList);
        // Item clicks go straight to the caller's listener through the adapter. This popup takes
        // no View.OnClickListener, so it closes only when the caller dismisses it or on an outside
        // touch.
        mAdapter.setOnItemClickListener(onItemClickListener);
        city_area_list.setAdapter(mAdapter);

        return createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
    }

    /**
     * Picks one of six statistics categories. Every row shares oncl, and the row whose label
     * equals currentDataType exactly is tinted blue. currentDataType must be non-null for the
     * switch.
     */
    public static PopupWindow createSelectDataPop(Context context, String currentDataType, View.OnClickListener oncl) {
        View view = View.inflate(context, R.layout.pop_select_data, null);
        TextView tv_subscription_count = view.findViewById(R.id.subscription_count);
        tv_subscription_count.setOnClickListener(oncl);
        TextView tv_register_count = view.findViewById(R.id.register_count);
        tv_register_count.setOnClickListener(oncl);
        TextView tv_outpatient_count = view.findViewById(R.id.outpatient_count);
        tv_outpatient_count.setOnClickListener(oncl);
        TextView tv_inhospital_count = view.findViewById(R.id.inhospital_count);
        tv_inhospital_count.setOnClickListener(oncl);
        TextView tv_outpatient_amount = view.findViewById(R.id.outpatient_amount);
        tv_outpatient_amount.setOnClickListener(oncl);
        TextView tv_inhospital_amount = view.findViewById(R.id.inhospital_amount);
        tv_inhospital_amount.setOnClickListener(oncl);

        switch (currentDataType) {
            case "预约量":
                tv_subscription_count.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            case "挂号量":
                tv_register_count.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            case "门诊交易笔数":
                tv_outpatient_count.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            case "住院交易笔数":
                tv_inhospital_count.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            case "门诊交易金额":
                tv_outpatient_amount.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            case "住院交易金额":
                tv_inhospital_amount.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            default:
                break;
        }

        return createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_InputMethod);
    }

    /**
     * Follows the same pattern as createSelectDataPop with three combined categories. The third
     * row reuses the id outpatient_amount, here looked up in the pop_select_hos_data layout.
     */
    public static PopupWindow createSelectHosDataPop(Context context, String currentDataType, View.OnClickListener oncl) {
        View view = View.inflate(context, R.layout.pop_select_hos_data, null);
        TextView tv_subscription_register = view.findViewById(R.id.subscription_register);
        tv_subscription_register.setOnClickListener(oncl);
        TextView tv_outpatient_inhospital = view.findViewById(R.id.outpatient_inhospital);
        tv_outpatient_inhospital.setOnClickListener(oncl);
        TextView tv_outpatient_amount = view.findViewById(R.id.outpatient_amount);
        tv_outpatient_amount.setOnClickListener(oncl);

        switch (currentDataType) {
            case "预约挂号量":
                tv_subscription_register.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            case "交易笔数":
                tv_outpatient_inhospital.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            case "交易金额":
                tv_outpatient_amount.setTextColor(context.getResources().getColor(R.color.blue_00A1FE));
                break;
            default:
                break;
        }

        return createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_InputMethod);
    }


    /**
     * Lists the given cities in a ListView through AddressAdapter. oncl is attached only to the
     * cancel view, and row taps reach onItemClickListener as AdapterView callbacks with position
     * and id. The cast requires R.id.cancel in this layout to be an ImageView; otherwise it throws
     * ClassCastException.
     */
    public static PopupWindow createSelectAddress(Context context, List<CityInfoBean> cities, View.OnClickListener oncl, AdapterView.OnItemClickListener onItemClickListener) {
        View view = View.inflate(context, R.layout.pop_select_address, null);
        ((ImageView) view.findViewById(R.id.cancel)).setOnClickListener(oncl);
        TextView province = view.findViewById(R.id.province);
        TextView city = view.findViewById(R.id.city);
        TextView district = view.findViewById(R.id.district);
        TextView street = view.findViewById(R.id.street);
        ListView addressList = view.findViewById(R.id.lst_address);
        AddressAdapter addressAdapter = new AddressAdapter(context, cities);
        addressList.setAdapter(addressAdapter);
        addressList.setOnItemClickListener(onItemClickListener);
        addressAdapter.notifyDataSetChanged();
        return createPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.style.Animation_InputMethod);
    }

    /**
     * Applies the settings shared by every factory. anim is an animation style resource, and -1
     * means keep the default. Setting focusable to true after construction overrides the false
     * passed to the constructor, so the window takes input focus and the back key can dismiss it.
     */
    private static PopupWindow createPopupWindow(View contentView, int width, int hight, int anim) {
        PopupWindow PopupWindow = new PopupWindow(contentView, width, hight, false);
        PopupWindow.setOutsideTouchable(true);
        PopupWindow.setFocusable(true);
        if (anim != -1) {
            PopupWindow.setAnimationStyle(anim);
        }
        //为了点击外部消失，这里必须设置一个背景
        PopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return PopupWindow;
    }
}
