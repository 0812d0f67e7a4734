/*
 * Connects WindowActivity's title, list, tab labels and underline views, and routes four clickable
 * views to its single onClick handler. Each click view is kept in its own field so unbind can
 * remove the listener it set. The one-argument constructor binds against the activity window's
 * decor view, so setContentView must have run first. unbind nulls every assigned activity field
 * and detaches each listener. It may run only once.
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

public class WindowActivity_ViewBinding implements Unbinder {
  private WindowActivity target;

  private View viewServiceTab;

  private View viewDownTab;

  private View viewGuideTab;

  private View viewTitleLeft;

  @UiThread
  public WindowActivity_ViewBinding(WindowActivity target) {
    // The decor view holds the whole window, so all ids in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WindowActivity_ViewBinding(final WindowActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class raises an error naming the field, so the layout and
    // the field types must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.txt_service = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txt_service'", TextView.class);
    target.txt_down = Utils.findRequiredViewAsType(source, R.id.txt_down, "field 'txt_down'", TextView.class);
    target.txt_guide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txt_guide'", TextView.class);
    target.lstDoc = Utils.findRequiredViewAsType(source, R.id.lst_doc, "field 'lstDoc'", ListView.class);
    target.viewService = Utils.findRequiredView(source, R.id.view_service, "field 'viewService'");
    target.viewDown = Utils.findRequiredView(source, R.id.view_down, "field 'viewDown'");
    target.viewGuide = Utils.findRequiredView(source, R.id.view_guide, "field 'viewGuide'");
    // The view variable is reused for each click target, and each one is saved to its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    // All four listeners debounce, then call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    viewServiceTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "method 'onClick'");
    viewDownTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "method 'onClick'");
    viewGuideTab = view;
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
    WindowActivity target = this.target;
    // target doubles as the bound flag: null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.txt_service = null;
    target.txt_down = null;
    target.txt_guide = null;
    target.lstDoc = null;
    target.viewService = null;
    target.viewDown = null;
    target.viewGuide = null;

    // Listeners are detached so the tab and title views stop holding callbacks into the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewServiceTab.setOnClickListener(null);
    viewServiceTab = null;
    viewDownTab.setOnClickListener(null);
    viewDownTab = null;
    viewGuideTab.setOnClickListener(null);
    viewGuideTab = null;
  }
}
