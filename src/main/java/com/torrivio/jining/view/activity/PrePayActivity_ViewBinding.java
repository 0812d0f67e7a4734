/*
 * Binds the patient text views, the amount field and the preset radio group of a PrePayActivity.
 * Clicks on the title's left text, the pay button and the root layout go to its onClick. The click
 * targets are kept in private fields so unbind can remove their listeners. unbind then nulls the
 * fields it set and rejects a second call.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PrePayActivity_ViewBinding implements Unbinder {
  private PrePayActivity target;

  private View viewTitleLeft;

  private View viewPrePayBtn;

  private View viewRoot;

  @UiThread
  public PrePayActivity_ViewBinding(PrePayActivity target) {
    // Uses the decor view as the lookup root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrePayActivity_ViewBinding(final PrePayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_idCard_content, "field 'mPatientIdCard'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card_content, "field 'mPatientCard'", TextView.class);
    target.mPrePayNumber = Utils.findRequiredViewAsType(source, R.id.et_pre_pay_number, "field 'mPrePayNumber'", EditText.class);
    target.mMoneyGroup = Utils.findRequiredViewAsType(source, R.id.money_group, "field 'mMoneyGroup'", RadioGroup.class);
    // These three ids have no fields, only the shared click handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre_pay, "method 'onClick'");
    viewPrePayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_root also takes clicks, so tapping empty layout space reaches onClick and hides the
    // keyboard.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClick'");
    viewRoot = view;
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
    PrePayActivity target = this.target;
    // A null target means the bindings were already cleared, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mPatientCard = null;
    target.mPrePayNumber = null;
    target.mMoneyGroup = null;

    // Removing the listeners frees the anonymous classes that capture the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewPrePayBtn.setOnClickListener(null);
    viewPrePayBtn = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
