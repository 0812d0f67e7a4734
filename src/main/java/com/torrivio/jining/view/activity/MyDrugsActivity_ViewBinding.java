/*
 * Connects MyDrugsActivity's fields to layout views and wires three clickable views, the two tab
 * headers and the title's left view, to its single onClick. Each tab header is looked up once and
 * used twice: it is stored as a typed field and kept here to hold its listener. unbind nulls every
 * field and detaches the three listeners; calling it twice throws.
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

public class MyDrugsActivity_ViewBinding implements Unbinder {
  private MyDrugsActivity target;

  private View untakenTabView;

  private View takenTabView;

  private View titleLeftView;

  @UiThread
  public MyDrugsActivity_ViewBinding(MyDrugsActivity target) {
    // Uses the activity window's decor view as the root when searching for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDrugsActivity_ViewBinding(final MyDrugsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // findRequiredView followed by castView lets one lookup store the view typed in the activity
    // field and untyped here, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.txt_un, "field 'txtUn' and method 'onClick'");
    target.txtUn = Utils.castView(view, R.id.txt_un, "field 'txtUn'", TextView.class);
    untakenTabView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ed, "field 'txtEd' and method 'onClick'");
    target.txtEd = Utils.castView(view, R.id.txt_ed, "field 'txtEd'", TextView.class);
    takenTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are plain View lookups with no cast, because the underline views need only
    // setBackgroundResource.
    target.lineUn = Utils.findRequiredView(source, R.id.line_un, "field 'lineUn'");
    target.lineEd = Utils.findRequiredView(source, R.id.line_ed, "field 'lineEd'");
    target.lstDrugs = Utils.findRequiredViewAsType(source, R.id.lst_drugs, "field 'lstDrugs'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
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
    MyDrugsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.txtUn = null;
    target.txtEd = null;
    target.lineUn = null;
    target.lineEd = null;
    target.lstDrugs = null;
    target.tvEmpty = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled above.
    untakenTabView.setOnClickListener(null);
    untakenTabView = null;
    takenTabView.setOnClickListener(null);
    takenTabView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
