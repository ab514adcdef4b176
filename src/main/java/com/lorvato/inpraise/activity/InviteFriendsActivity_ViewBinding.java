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

/**
 * Binds the eight InviteFriendsActivity fields. black, haibao and haoyouxiangqing send clicks to
 * onViewClicked(View), which switches on the view id.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View blackView;
  private View haibaoView;
  private View haoyouxiangqingView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Views are looked up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.jinriYaoqing = Utils.findRequiredViewAsType(source, R.id.jinri_yaoqing, "field 'jinriYaoqing'", TextView.class);
    target.chenggongYaoqing = Utils.findRequiredViewAsType(source, R.id.chenggong_yaoqing, "field 'chenggongYaoqing'", TextView.class);
    target.yaoqingma = Utils.findRequiredViewAsType(source, R.id.yaoqingma, "field 'yaoqingma'", TextView.class);
    target.jinriJiangli = Utils.findRequiredViewAsType(source, R.id.jinri_jiangli, "field 'jinriJiangli'", TextView.class);
    target.leijiJiangli = Utils.findRequiredViewAsType(source, R.id.leiji_jiangli, "field 'leijiJiangli'", TextView.class);
    target.jieshuShijian = Utils.findRequiredViewAsType(source, R.id.jieshu_shijian, "field 'jieshuShijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haibao, "method 'onViewClicked'");
    haibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haoyouxiangqing, "method 'onViewClicked'");
    haoyouxiangqingView = view;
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
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.jinriYaoqing = null;
    target.chenggongYaoqing = null;
    target.yaoqingma = null;
    target.jinriJiangli = null;
    target.leijiJiangli = null;
    target.jieshuShijian = null;

    blackView.setOnClickListener(null);
    blackView = null;
    haibaoView.setOnClickListener(null);
    haibaoView = null;
    haoyouxiangqingView.setOnClickListener(null);
    haoyouxiangqingView = null;
  }
}
