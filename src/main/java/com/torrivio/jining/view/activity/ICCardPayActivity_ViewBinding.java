/*
 * Connects ICCardPayActivity to its layout with Butterknife. The constructor fills the activity's
 * seven view fields and sends clicks on the back title view and the pay button to the activity's
 * onClick, which tells the two apart by id. unbind clears those fields and both listeners, and it
 * can be called only once for each binding.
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

public class ICCardPayActivity_ViewBinding implements Unbinder {
  private ICCardPayActivity target;

  private View viewTitleLeft;

  private View viewPay;

  @UiThread
  public ICCardPayActivity_ViewBinding(ICCardPayActivity target) {
    // Binds against the window's decor view, so setContentView has to come first, as
    // ICCardPayActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICCardPayActivity_ViewBinding(final ICCardPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPrePayNumber = Utils.findRequiredViewAsType(source, R.id.et_pre_pay_number, "field 'mPrePayNumber'", EditText.class);
    target.mMoneyGroup = Utils.findRequiredViewAsType(source, R.id.money_group, "field 'mMoneyGroup'", RadioGroup.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_pay_patient_content, "field 'mPatientName'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_pay_patient_card, "field 'mPatientCard'", TextView.class);
    target.mECardRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain_number_content, "field 'mECardRemain'", TextView.class);
    // The hint is kept as a plain View because the activity only changes its visibility.
    target.mHint = Utils.findRequiredView(source, R.id.hint, "field 'mHint'");
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    // The debouncing listener filters out quick repeat clicks, so a double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewPay = view;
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
    ICCardPayActivity target = this.target;
    // Throws on a repeat call so that a cleared binding is not cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPrePayNumber = null;
    target.mMoneyGroup = null;
    target.mPatientName = null;
    target.mPatientCard = null;
    target.mECardRemain = null;
    target.mHint = null;

    // Removing the listeners stops them from calling into the activity after unbinding.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
