/*
 * Binds CreditValueActivity's header, progress view and two credit text views, and wires the back
 * view's click to onViewClicked(). unbind() nulls the five fields, detaches the listener and
 * refuses a second call.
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
import com.lorvato.inpraise.widget.SportProgressView;

public class CreditValueActivity_ViewBinding implements Unbinder {
  private CreditValueActivity target;

  private View blackView;

  @UiThread
  public CreditValueActivity_ViewBinding(CreditValueActivity target) {
    // Searches from the decor view, so it must come after setContentView; otherwise each required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditValueActivity_ViewBinding(final CreditValueActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    // The lookup checks the view's type too, so the layout element under this id must be a
    // SportProgressView or binding fails.
    target.sportview = Utils.findRequiredViewAsType(source, R.id.sportview, "field 'sportview'", SportProgressView.class);
    target.addCreateit = Utils.findRequiredViewAsType(source, R.id.add_createit, "field 'addCreateit'", TextView.class);
    target.reduceCredit = Utils.findRequiredViewAsType(source, R.id.reduce_credit, "field 'reduceCredit'", TextView.class);
    // The back view is bound only for its click, so its sole reference is blackView, which
    // unbind() needs.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    // Debouncing keeps a quick double tap from calling finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditValueActivity target = this.target;
    // A second unbind() fails here with IllegalStateException, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.sportview = null;
    target.addCreateit = null;
    target.reduceCredit = null;

    // Detaching the listener releases the captured activity from the view before the reference
    // itself is dropped.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
