/*
 * Binds PDFActivity's PDF view, title and WebView by id, storing them straight into the activity's
 * fields. It also wires the left title view to the activity's onClick through a debouncing
 * listener, which ignores repeated clicks in quick succession. unbind clears those fields and the
 * listener, and throws if it is called a second time.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.torrivio.jining.R;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  private View titleLeftView;

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target) {
    // Searches the window's decor view, so setContentView must already have run in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, naming the field in its
    // message.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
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
    PDFActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.mTitle = null;
    target.web_view = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
