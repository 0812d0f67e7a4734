/*
 * Connects SettingActivity's title, phone label, setting rows and logout button to views under a
 * root view, and routes taps on six of them to the activity's onClick(View). Each clickable view
 * is found once, cast to its field type and given a debouncing listener. unbind nulls the
 * activity's fields and detaches every listener it set, so it pairs with one constructor call.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there stops a second unbind.
   */
  private SettingActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener.
   */
  private View viewTitleLeft;

  private View viewUpdatePhone;

  private View viewChangePassword;

  private View viewAboutUs;

  private View viewServiceTerms;

  private View viewSuggest;

  private View viewLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The view serves both as a field and as a click source, so it is found once with a
    // description naming both, then cast; a view of the wrong type throws during the cast.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the activity's switch can branch on its id.
        target.onClick(v);
      }
    });
    // Title and phone label take no clicks, so they are found and cast in one step and need no
    // listener cleanup.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_update_phone, "field 'mUpdatePhone' and method 'onClick'");
    target.mUpdatePhone = Utils.castView(view, R.id.rl_update_phone, "field 'mUpdatePhone'", RelativeLayout.class);
    viewUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'mChangePassword' and method 'onClick'");
    target.mChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'mChangePassword'", RelativeLayout.class);
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'mAboutUs' and method 'onClick'");
    target.mAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'mAboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_terms, "field 'mServiceTerms' and method 'onClick'");
    target.mServiceTerms = Utils.castView(view, R.id.rl_service_terms, "field 'mServiceTerms'", RelativeLayout.class);
    viewServiceTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggest, "field 'mSuggest' and method 'onClick'");
    target.mSuggest = Utils.castView(view, R.id.rl_suggest, "field 'mSuggest'", RelativeLayout.class);
    viewSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logout view is cast to Button, while the other rows are RelativeLayout; the layout must
    // match these types or binding throws.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mLogout' and method 'onClick'");
    target.mLogout = Utils.castView(view, R.id.btn_logout, "field 'mLogout'", Button.class);
    viewLogout = view;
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
    SettingActivity target = this.target;
    // Guards against clearing twice, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling fields stops the activity from reaching views after unbinding.
    target.mTitleLeft = null;
    target.mTitle = null;
    target.mPhoneNumber = null;
    target.mUpdatePhone = null;
    target.mChangePassword = null;
    target.mAboutUs = null;
    target.mServiceTerms = null;
    target.mSuggest = null;
    target.mLogout = null;

    // Listeners are removed before references are dropped, so no view keeps calling back into the
    // activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewUpdatePhone.setOnClickListener(null);
    viewUpdatePhone = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewServiceTerms.setOnClickListener(null);
    viewServiceTerms = null;
    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
