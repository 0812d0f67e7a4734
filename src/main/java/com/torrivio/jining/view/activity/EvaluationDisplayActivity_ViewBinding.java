/*
 * Binds EvaluationDisplayActivity's six view fields from its layout and routes clicks on the left
 * title view and the evaluate button to its onClick; unbind nulls the fields and removes both
 * listeners.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class EvaluationDisplayActivity_ViewBinding implements Unbinder {
  private EvaluationDisplayActivity target;

  private View titleLeftView;

  private View goEvaluateView;

  @UiThread
  public EvaluationDisplayActivity_ViewBinding(EvaluationDisplayActivity target) {
    // Looks up views in the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDisplayActivity_ViewBinding(final EvaluationDisplayActivity target, View source) {
    this.target = target;

    View view;
    // tv_title_left is both the mTitleLeft field and a click target, so one lookup feeds castView
    // and the listener, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    // The debouncing listener ignores a further click in the same frame, so one tap finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_idCard_content, "field 'mPatientIdCard'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card_content, "field 'mPatientCard'", TextView.class);
    target.mContainerEvalDis = Utils.findRequiredViewAsType(source, R.id.lv_container_eval_dis, "field 'mContainerEvalDis'", ListView.class);
    // btn_go_evaluate has no field, and the view is stored only so unbind can detach its listener;
    // a double tap here sends one submit.
    view = Utils.findRequiredView(source, R.id.btn_go_evaluate, "method 'onClick'");
    goEvaluateView = view;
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
    EvaluationDisplayActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mPatientCard = null;
    target.mContainerEvalDis = null;

    // Both anonymous listeners capture the activity, so they are removed to drop the views'
    // reference to it.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    goEvaluateView.setOnClickListener(null);
    goEvaluateView = null;
  }
}
