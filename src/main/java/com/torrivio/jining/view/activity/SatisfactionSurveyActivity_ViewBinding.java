/*
 * Binds SatisfactionSurveyActivity's seven view fields under a root view and sends clicks on the
 * left title text to its onClick through a debouncing listener. unbind clears every field and that
 * listener, and throws if it is called again after the target is cleared.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class SatisfactionSurveyActivity_ViewBinding implements Unbinder {
  private SatisfactionSurveyActivity target;

  private View viewTitleLeft;

  @UiThread
  public SatisfactionSurveyActivity_ViewBinding(SatisfactionSurveyActivity target) {
    // With only the activity given, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionSurveyActivity_ViewBinding(final SatisfactionSurveyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mQuestionnaireTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mQuestionnaireTitle'", TextView.class);
    target.mQuestionnaireContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mQuestionnaireContent'", TextView.class);
    target.mBtnHolder = Utils.findRequiredViewAsType(source, R.id.btn_holder, "field 'mBtnHolder'", LinearLayout.class);
    // mEmptyView is declared as a plain View, so it is found without a type cast and any view
    // class in the layout fits.
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    // The WebView must exist in the layout even while hidden; a missing id fails here with a
    // message naming mWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.satisfaction_web, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionSurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mQuestionnaireTitle = null;
    target.mQuestionnaireContent = null;
    target.mBtnHolder = null;
    target.mEmptyView = null;
    target.mWebView = null;

    // Removing the listener drops the reference to the activity that the view holds through it.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
