/*
 * Finds PosterActivity's views in a root view, wires their clicks and keeps each clickable view in
 * a field so its listener can be removed. unbind later undoes all of this and can run only once.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.widget.MyImageView;

/**
 * Binds posterImg (cdsacd) and routes clicks on it and on cliearrrew to onViewClicked.
 */
public class PosterActivity_ViewBinding implements Unbinder {
  private PosterActivity target;

  private View view2131230825;

  private View view2131230838;

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target) {
    // The decor view is used as the root, so binding must follow setContentView, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    // cdsacd is both a field and a click target, so it is looked up once and then cast; castView
    // throws if it is not a MyImageView.
    view = Utils.findRequiredView(source, R.id.cdsacd, "field 'posterImg' and method 'onViewClicked'");
    target.posterImg = Utils.castView(view, R.id.cdsacd, "field 'posterImg'", MyImageView.class);
    view2131230825 = view;
    // Debouncing ignores a repeated tap until the current click is handled, so a quick double tap
    // opens one save dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cliearrrew, "method 'onViewClicked'");
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterImg = null;

    // Removing the listeners drops their reference to the activity, held through target.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
