/*
 * Binds the queue reminder fragment's list, empty-state title and add button, and sends button
 * clicks to the fragment's onClick. The add button is looked up once and serves as both the field
 * and the click source. unbind clears the fields and detaches the listener, and it may run only
 * once.
 */
package com.torrivio.jining.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class MyQueueRemindFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeated unbind throws.
   */
  private MyQueueRemindFragment target;

  private View addRemindView;

  @UiThread
  public MyQueueRemindFragment_ViewBinding(final MyQueueRemindFragment target, View source) {
    this.target = target;

    View view;
    target.mQueueRemind = Utils.findRequiredViewAsType(source, R.id.lv_queue_remind, "field 'mQueueRemind'", ListView.class);
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'mEmptyTitle'", TextView.class);
    // One lookup serves both uses; castView then checks that the view is a Button and names the
    // field in its error if it is not.
    view = Utils.findRequiredView(source, R.id.btn_add_remind, "field 'mAddRemind' and method 'onClick'");
    target.mAddRemind = Utils.castView(view, R.id.btn_add_remind, "field 'mAddRemind'", Button.class);
    addRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQueueRemindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQueueRemind = null;
    target.mEmptyTitle = null;
    target.mAddRemind = null;

    // Removing the listener drops the inner-class reference from the button back to the fragment.
    addRemindView.setOnClickListener(null);
    addRemindView = null;
  }
}
