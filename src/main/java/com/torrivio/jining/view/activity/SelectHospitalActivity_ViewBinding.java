/*
 * Binds SelectHospitalActivity's views and click handlers, as ButterKnife's bind call does. Each
 * id is looked up in the source tree and cast to its field's type. The header name, search hint,
 * delete button and back button also forward clicks to the activity's single onClick, which
 * branches on the view id. unbind reverses this, nulling the fields and removing the four
 * listeners.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class SelectHospitalActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses it to reject a second call.
   */
  private SelectHospitalActivity target;

  private View hospitalNameView;

  private View searchHintView;

  private View deleteBtnView;

  /**
   * back_btn has no field in the activity, so this reference is the only handle used to detach its
   * listener.
   */
  private View backBtnView;

  @UiThread
  public SelectHospitalActivity_ViewBinding(SelectHospitalActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHospitalActivity_ViewBinding(final SelectHospitalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    hospitalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mHeaderView is a plain View, so no cast is needed; the activity anchors the city popup to
    // it.
    target.mHeaderView = Utils.findRequiredView(source, R.id.header_view, "field 'mHeaderView'");
    target.mHospitalList = Utils.findRequiredViewAsType(source, R.id.hospital_list, "field 'mHospitalList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mSearchHint' and method 'onClick'");
    target.mSearchHint = Utils.castView(view, R.id.ll_search, "field 'mSearchHint'", LinearLayout.class);
    searchHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearchContent'", RelativeLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", ImageView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_tx, "field 'mSearchBtn'", TextView.class);
    // Only the click is bound here: the description names just the method, and the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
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
    SelectHospitalActivity target = this.target;
    // Calling unbind twice throws rather than touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalName = null;
    target.mHeaderView = null;
    target.mHospitalList = null;
    target.mSearchHint = null;
    target.mSearchContent = null;
    target.mSearchEt = null;
    target.mDeleteBtn = null;
    target.mSearchBtn = null;

    // Listeners are removed after the fields are nulled, reaching the views through the kept
    // references rather than the activity.
    hospitalNameView.setOnClickListener(null);
    hospitalNameView = null;
    searchHintView.setOnClickListener(null);
    searchHintView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
