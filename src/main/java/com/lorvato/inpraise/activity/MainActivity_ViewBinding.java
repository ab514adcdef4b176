/*
 * Connects MainActivity's five tab TextViews to the layout and forwards their clicks to it, then
 * undoes both. The two-argument constructor looks up each id in source and casts the view into the
 * activity's field. It keeps the view in its own field and sets a debouncing listener that calls
 * onViewClicked. unbind reverses this for the same five views. The one-argument constructor uses
 * the window's decor view as source, so the content view must already be set.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

/**
 * Binds the five tab views and routes their clicks to onViewClicked. unbind releases them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that is how unbind tells a repeat call.
   */
  private MainActivity target;

  /**
   * The click-view fields keep the views so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View tabHallClickView;

  private View tabRankingClickView;

  private View tabAddClickView;

  private View tabMessageClickView;

  private View tabMineClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view contains what setContentView installed, so this works only after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and its message names this field and
    // method.
    view = Utils.findRequiredView(source, R.id.tab_hall, "field 'tabHall' and method 'onViewClicked'");
    target.tabHall = Utils.castView(view, R.id.tab_hall, "field 'tabHall'", TextView.class);
    tabHallClickView = view;
    // Butterknife's DebouncingOnClickListener drops clicks that follow too quickly, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_ranking, "field 'tabRanking' and method 'onViewClicked'");
    target.tabRanking = Utils.castView(view, R.id.tab_ranking, "field 'tabRanking'", TextView.class);
    tabRankingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_add, "field 'tabAdd' and method 'onViewClicked'");
    target.tabAdd = Utils.castView(view, R.id.tab_add, "field 'tabAdd'", TextView.class);
    tabAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_message, "field 'tabMessage' and method 'onViewClicked'");
    target.tabMessage = Utils.castView(view, R.id.tab_message, "field 'tabMessage'", TextView.class);
    tabMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onViewClicked'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", TextView.class);
    tabMineClickView = view;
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
    MainActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHall = null;
    target.tabRanking = null;
    target.tabAdd = null;
    target.tabMessage = null;
    target.tabMine = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // classes.
    tabHallClickView.setOnClickListener(null);
    tabHallClickView = null;
    tabRankingClickView.setOnClickListener(null);
    tabRankingClickView = null;
    tabAddClickView.setOnClickListener(null);
    tabAddClickView = null;
    tabMessageClickView.setOnClickListener(null);
    tabMessageClickView = null;
    tabMineClickView.setOnClickListener(null);
    tabMineClickView = null;
  }
}
