/*
 * Binds DetailsPrivilegesActivity's title and qiandao fields to views, routes taps on the black
 * view to onViewClicked, and undoes this once on unbind. The black view has no field on the
 * activity, so only this class holds it, and it holds it only to remove the listener later.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class DetailsPrivilegesActivity_ViewBinding implements Unbinder {
  private DetailsPrivilegesActivity target;

  private View blackClickView;

  @UiThread
  public DetailsPrivilegesActivity_ViewBinding(DetailsPrivilegesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsPrivilegesActivity_ViewBinding(final DetailsPrivilegesActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    // Looked up only for its click and not assigned to any field on the target. The lookup still
    // throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsPrivilegesActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two view fields are cleared on the target, because black was never stored there.
    target.title = null;
    target.qiandao = null;

    blackClickView.setOnClickListener(null);
    blackClickView = null;
  }
}
