/*
 * Connects UserInfoDesActivity's views and click handling. The two-argument constructor finds each
 * required view inside the source view, stores the annotated widgets in the activity's fields, and
 * gives six clickable views a debouncing listener that forwards to the activity's onClick. Those
 * six views are kept in fields so unbind can later detach their listeners. unbind clears the
 * activity's fields and listeners and may only be called once per instance.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CircleImage;

public class UserInfoDesActivity_ViewBinding implements Unbinder {
  private UserInfoDesActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener.
   */
  private View viewTitleLeft;

  private View viewChangePhoto;

  private View viewUserName;

  private View viewUserSex;

  private View viewUserBirthDay;

  private View viewUserFamilyAddress;

  @UiThread
  public UserInfoDesActivity_ViewBinding(UserInfoDesActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoDesActivity_ViewBinding(final UserInfoDesActivity target, View source) {
    this.target = target;

    View view;
    // tv_title_left is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.ci_user_photo, "field 'mUserPhoto'", CircleImage.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mUserSex'", TextView.class);
    target.mUserBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_user_birth_day, "field 'mUserBirthDay'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhone'", TextView.class);
    target.mUserFamilyAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_family_address, "field 'mUserFamilyAddress'", TextView.class);
    // The clickable rows have no field in the activity, so they only get a listener.
    view = Utils.findRequiredView(source, R.id.rl_change_photo, "method 'onClick'");
    viewChangePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onClick'");
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_sex, "method 'onClick'");
    viewUserSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_birth_day, "method 'onClick'");
    viewUserBirthDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_family_address, "method 'onClick'");
    viewUserFamilyAddress = view;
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
    UserInfoDesActivity target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields, which is what makes a repeated call detectable.
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mUserPhoto = null;
    target.mUserName = null;
    target.mUserSex = null;
    target.mUserBirthDay = null;
    target.mUserPhone = null;
    target.mUserFamilyAddress = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewChangePhoto.setOnClickListener(null);
    viewChangePhoto = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserSex.setOnClickListener(null);
    viewUserSex = null;
    viewUserBirthDay.setOnClickListener(null);
    viewUserBirthDay = null;
    viewUserFamilyAddress.setOnClickListener(null);
    viewUserFamilyAddress = null;
  }
}
