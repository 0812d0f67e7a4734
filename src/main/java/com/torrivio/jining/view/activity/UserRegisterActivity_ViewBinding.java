/*
 * Connects the register screen's views to a UserRegisterActivity. The constructor finds each
 * required view under a root view and casts it into the activity's field. The back text, send-code
 * text, terms text and next-step button each get a debounced listener that forwards to the
 * activity's onClick(View), which switches on the view id. unbind sets every field to null,
 * removes the four listeners, and throws if it is called a second time.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View titleLeftView;

  private View sendVerifyView;

  private View registerServiceView;

  private View nextStepView;

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // The decor view is the search root, so the activity must have set its content view before
    // binding, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is not in the layout, and
    // castView fails when the view found is not of the requested type.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    // The debounced listener ignores further clicks on any debounced view until the main thread's
    // next pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCode'", EditText.class);
    // Cast to TextView to match the activity's declared field type, which an EditText in the
    // layout satisfies.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_verify, "field 'mVerifyCodeTv' and method 'onClick'");
    target.mVerifyCodeTv = Utils.castView(view, R.id.send_verify, "field 'mVerifyCodeTv'", TextView.class);
    sendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_service, "field 'mRegisterService' and method 'onClick'");
    target.mRegisterService = Utils.castView(view, R.id.tv_register_service, "field 'mRegisterService'", TextView.class);
    registerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mServiceCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_register_service, "field 'mServiceCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mNextStepButton' and method 'onClick'");
    target.mNextStepButton = Utils.castView(view, R.id.btn_next_step, "field 'mNextStepButton'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPasswordContainer = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'mPasswordContainer'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mPhone = null;
    target.mVerifyCode = null;
    target.mPassword = null;
    target.mVerifyCodeTv = null;
    target.mRegisterService = null;
    target.mServiceCheckBox = null;
    target.mNextStepButton = null;
    target.mPasswordContainer = null;

    // Listeners are removed through the stored views because the activity's fields were set to
    // null above.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    sendVerifyView.setOnClickListener(null);
    sendVerifyView = null;
    registerServiceView.setOnClickListener(null);
    registerServiceView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
