/*
 * Binds and clears the four view fields of an evaluation row holder; ButterKnife.bind in that
 * holder's constructor reaches this class. The constructor looks up each view by id in the
 * inflated row and casts it to the field's type, and a missing id fails with an error naming the
 * field. unbind nulls the target reference before clearing the fields, so a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class EvaluationQuestionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationQuestionListAdapter.ViewHolder target;

  @UiThread
  public EvaluationQuestionListAdapter$ViewHolder_ViewBinding(EvaluationQuestionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'mEvaluationTitle'", TextView.class);
    target.mEvaluationRb = Utils.findRequiredViewAsType(source, R.id.rb_evaluation, "field 'mEvaluationRb'", RatingBar.class);
    target.mEvaluationEt = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'mEvaluationEt'", EditText.class);
    target.mEvaluationContainer = Utils.findRequiredViewAsType(source, R.id.suggest_ll, "field 'mEvaluationContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationQuestionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvaluationTitle = null;
    target.mEvaluationRb = null;
    target.mEvaluationEt = null;
    target.mEvaluationContainer = null;
  }
}
