/*
 * Binds the password screen's title, two password fields, error label and main button into a
 * UserRegisterPswActivity. Debounced clicks on the back text and the main button go to its
 * onClick(View). unbind sets those six fields to null, removes both listeners, and refuses a
 * second call.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class UserRegisterPswActivity_ViewBinding implements Unbinder {
  private UserRegisterPswActivity target;

  private View titleLeftView;

  private View registerNowView;

  @UiThread
  public UserRegisterPswActivity_ViewBinding(UserRegisterPswActivity target) {
    // The decor view is the search root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterPswActivity_ViewBinding(final UserRegisterPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is not in the layout, and
    // castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mPasswordAgain'", EditText.class);
    target.mErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_now, "field 'mRegister' and method 'onClick'");
    target.mRegister = Utils.castView(view, R.id.btn_register_now, "field 'mRegister'", Button.class);
    registerNowView = view;
    // Debounced, so taps that arrive before the main thread's next pass are dropped, and a double
    // tap does not start two presenter actions.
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
    UserRegisterPswActivity target = this.target;
    // Clearing target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mPassword = null;
    target.mPasswordAgain = null;
    target.mErrorMsg = null;
    target.mRegister = null;

    // The stored views are used here because the activity's fields are already null.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    registerNowView.setOnClickListener(null);
    registerNowView = null;
  }
}
