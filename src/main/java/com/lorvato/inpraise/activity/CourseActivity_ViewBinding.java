/*
 * Binds CourseActivity's title, icon and WebView, and sends clicks on the back view to
 * onViewClicked(). unbind() clears these three fields and removes the listener, and it throws when
 * called a second time.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View blackView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // Searches the whole window, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The back view gets no field; blackView keeps it only so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // The target is cleared before the fields, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.webView = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
