/*
 * Binds the activity's annotated fields to views found by id in the given root view and wires
 * their click and item-click listeners to the activity's onClick and onItemClick. Each lookup is
 * required and cast to the field's type, so a missing id or wrong widget type throws during
 * construction. References to the seven views that carry listeners are kept so unbind can detach
 * those listeners after clearing every bound field. A second unbind throws because target is
 * already null.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalAppointmentRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its nullness is how a repeated unbind is detected.
   */
  private HospitalAppointmentRegisterActivity target;

  /**
   * Views kept only so unbind can remove the listeners set on them.
   */
  private View hospitalNameView;

  private View firstDepartmentListView;

  private View secondDepartmentListView;

  private View searchBtnView;

  private View deleteSearchBtnView;

  private View backBtnView;

  private View searchHistoryDeleteView;

  @UiThread
  public HospitalAppointmentRegisterActivity_ViewBinding(
      HospitalAppointmentRegisterActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set;
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalAppointmentRegisterActivity_ViewBinding(
      final HospitalAppointmentRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    hospitalNameView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap doesn't run onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both department lists forward to the same target.onItemClick; the activity tells them apart
    // by the parent's id.
    view = Utils.findRequiredView(source, R.id.lv_hospital_department_first, "field 'mHospitalDepartmentFirst' and method 'onItemClick'");
    target.mHospitalDepartmentFirst = Utils.castView(view, R.id.lv_hospital_department_first, "field 'mHospitalDepartmentFirst'", ListView.class);
    firstDepartmentListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_hospital_department_second, "field 'mHospitalDepartmentSecond' and method 'onItemClick'");
    target.mHospitalDepartmentSecond = Utils.castView(view, R.id.lv_hospital_department_second, "field 'mHospitalDepartmentSecond'", ListView.class);
    secondDepartmentListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    // These views only fill fields and get no listener, so unbind just nulls them.
    target.mFasterAppointment = Utils.findRequiredViewAsType(source, R.id.lv_faster_appointment, "field 'mFasterAppointment'", ListView.class);
    target.mFasterAppointmentRl = Utils.findRequiredViewAsType(source, R.id.rl_faster_appointment, "field 'mFasterAppointmentRl'", RelativeLayout.class);
    target.mIncludeDepartmentList = Utils.findRequiredView(source, R.id.include_department_list, "field 'mIncludeDepartmentList'");
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchList'", ListView.class);
    target.mIncludeSearchHistory = Utils.findRequiredView(source, R.id.include_search, "field 'mIncludeSearchHistory'");
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistory'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = view;
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchContainer = Utils.findRequiredView(source, R.id.rl_search, "field 'mSearchContainer'");
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteSearchBtn' and method 'onClick'");
    target.mDeleteSearchBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteSearchBtn'", ImageView.class);
    deleteSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchTx = Utils.findRequiredViewAsType(source, R.id.search_tx, "field 'mSearchTx'", TextView.class);
    // back_btn and iv_search_delete have no field, only a click handler, so their views are held
    // here alone.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    searchHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentRegisterActivity target = this.target;
    // Guards against a second unbind before clearing any state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops pointing at its views.
    target.mHospitalName = null;
    target.mHospitalDepartmentFirst = null;
    target.mHospitalDepartmentSecond = null;
    target.mFasterAppointment = null;
    target.mFasterAppointmentRl = null;
    target.mIncludeDepartmentList = null;
    target.mSearchList = null;
    target.mIncludeSearchHistory = null;
    target.mSearchHistory = null;
    target.mSearchBtn = null;
    target.mSearchContainer = null;
    target.mDeleteSearchBtn = null;
    target.mSearchEt = null;
    target.mSearchTx = null;

    // Removing the listeners drops the anonymous handlers, and with them their hold on the
    // activity.
    hospitalNameView.setOnClickListener(null);
    hospitalNameView = null;
    ((AdapterView<?>) firstDepartmentListView).setOnItemClickListener(null);
    firstDepartmentListView = null;
    ((AdapterView<?>) secondDepartmentListView).setOnItemClickListener(null);
    secondDepartmentListView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    deleteSearchBtnView.setOnClickListener(null);
    deleteSearchBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    searchHistoryDeleteView.setOnClickListener(null);
    searchHistoryDeleteView = null;
  }
}
