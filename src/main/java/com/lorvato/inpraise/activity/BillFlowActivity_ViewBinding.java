package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

/**
 * Binds five fields. The two tab labels and black all send clicks to onViewClicked(View), which
 * switches on the view id.
 */
public class BillFlowActivity_ViewBinding implements Unbinder {
  private BillFlowActivity target;

  private View chongzhijiluView;
  private View tixianjiluView;
  private View blackView;

  @UiThread
  public BillFlowActivity_ViewBinding(BillFlowActivity target) {
    // Views are looked up under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillFlowActivity_ViewBinding(final BillFlowActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chongzhijilu, "field 'chongzhijilu' and method 'onViewClicked'");
    target.chongzhijilu = Utils.castView(view, R.id.chongzhijilu, "field 'chongzhijilu'", TextView.class);
    chongzhijiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianjilu, "field 'tixianjilu' and method 'onViewClicked'");
    target.tixianjilu = Utils.castView(view, R.id.tixianjilu, "field 'tixianjilu'", TextView.class);
    tixianjiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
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
    BillFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.chongzhijilu = null;
    target.tixianjilu = null;
    target.viewpager1 = null;

    chongzhijiluView.setOnClickListener(null);
    chongzhijiluView = null;
    tixianjiluView.setOnClickListener(null);
    tixianjiluView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
