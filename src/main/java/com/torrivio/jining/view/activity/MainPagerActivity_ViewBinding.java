/*
 * Looks up MainPagerActivity's six bound views by id, stores them in its fields, and clears them
 * again in unbind. The single-argument constructor searches the window's decor view, so the
 * content layout must be set first; a missing id or wrong view type makes the lookup throw. No
 * listeners are set here, because the activity attaches its own RadioGroup and pager listeners in
 * setupViews. unbind nulls target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class MainPagerActivity_ViewBinding implements Unbinder {
  private MainPagerActivity target;

  @UiThread
  public MainPagerActivity_ViewBinding(MainPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPagerActivity_ViewBinding(MainPagerActivity target, View source) {
    this.target = target;

    // The description string only appears in the exception message when a lookup or cast fails.
    target.mFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mFragmentPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_selected, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    target.mRbMessage = Utils.findRequiredViewAsType(source, R.id.rb_patient_club, "field 'mRbMessage'", RadioButton.class);
    target.mRbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'mRbUser'", RadioButton.class);
    target.mMessageCountTx = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'mMessageCountTx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentPager = null;
    target.mRadioGroup = null;
    target.mRbHome = null;
    target.mRbMessage = null;
    target.mRbUser = null;
    target.mMessageCountTx = null;
  }
}
