/*
 * Connects HallFragment to its layout. The constructor finds each required view in source, assigns
 * the six view fields of target, and attaches debounced click listeners that forward to target's
 * onViewClicked methods. The seven clickable views are kept in fields so that unbind can remove
 * their listeners. unbind nulls the target's view fields and its own references, and a second call
 * throws IllegalStateException.
 */
package com.lorvato.inpraise.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.widget.MarqueTextView;

public class HallFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private HallFragment target;

  /**
   * This field and the six below it each keep one clickable view until unbind, which clears its
   * listener and drops the reference.
   */
  private View view2131231084;

  private View view2131231250;

  private View view2131230794;

  private View view2131230953;

  private View view2131230920;

  private View view2131231240;

  private View view2131231195;

  @UiThread
  public HallFragment_ViewBinding(final HallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing from source, and the quoted text
    // names the field in that error.
    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // qiandao is both a field and a click target, so it is found once, cast to ImageView for the
    // field, and given a single listener.
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao', method 'onViewClicked', and method 'onViewClicked'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", ImageView.class);
    view2131231084 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The empty no-argument handler runs first, then the one that acts on the view id.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.paomadeng_news = Utils.findRequiredViewAsType(source, R.id.paomadeng_news, "field 'paomadeng_news'", MarqueTextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.xxszn, "method 'onViewClicked'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyin, "method 'onViewClicked'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou, "method 'onViewClicked'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoshan, "method 'onViewClicked'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaohongshu, "method 'onViewClicked'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toutiao, "method 'onViewClicked'");
    view2131231195 = view;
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
    HallFragment target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.black = null;
    target.title = null;
    target.qiandao = null;
    target.recyclerView = null;
    target.paomadeng_news = null;
    target.smartRefreshLayout = null;

    // Removing each listener stops a detached view from calling into the fragment; the reference
    // is then dropped.
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
  }
}
