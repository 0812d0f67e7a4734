/*
 * Connects QueueRemindActivity's annotated fields to views found under a root view and routes
 * clicks on the left title text to the activity's onClick. unbind reverses this once: it clears
 * the fields and the click listener so the views stop holding the activity.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class QueueRemindActivity_ViewBinding implements Unbinder {
  private QueueRemindActivity target;

  private View viewTitleLeft;

  @UiThread
  public QueueRemindActivity_ViewBinding(QueueRemindActivity target) {
    // With no root given, the window's decor view is searched, which covers the content set by
    // setContentView. Binding must therefore follow setContentView, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueRemindActivity_ViewBinding(final QueueRemindActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and kept both as the field and in viewTitleLeft, so unbind can
    // remove its listener. A missing id fails with this description naming the field.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession and passes only one of
    // them on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRemindSelect = Utils.findRequiredViewAsType(source, R.id.rg_remind_select, "field 'mRemindSelect'", RadioGroup.class);
    target.mQueueCheck = Utils.findRequiredViewAsType(source, R.id.rb_queue_check_title, "field 'mQueueCheck'", RadioButton.class);
    target.mQueueRemind = Utils.findRequiredViewAsType(source, R.id.rb_queue_remind_title, "field 'mQueueRemind'", RadioButton.class);
    target.mQueueRemindPager = Utils.findRequiredViewAsType(source, R.id.vp_queue_remind_pager, "field 'mQueueRemindPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueRemindActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mRemindSelect = null;
    target.mQueueCheck = null;
    target.mQueueRemind = null;
    target.mQueueRemindPager = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
