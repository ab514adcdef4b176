/*
 * Connects RechargeActivity's @BindView fields to views found under a root view and routes clicks
 * from ten views to its single onViewClicked handler. The constructor looks each id up, casts it
 * to the field type, stores every clickable view in its own field, and attaches a debouncing
 * listener. unbind reverses all of this, nulling the activity's fields and detaching every
 * listener. It may run only once per binding.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private RechargeActivity target;

  /**
   * Each of these ten fields holds one click-bound view so that unbind can remove its listener
   * later.
   */
  private View view2131230817;

  private View view2131230887;

  private View view2131230888;

  private View view2131231058;

  private View view2131231086;

  private View view2131231167;

  private View view2131231182;

  private View view2131231219;

  private View view2131231233;

  private View view2131231260;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the activity's
   * whole content.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given type; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.jinbi = Utils.findRequiredViewAsType(source, R.id.jinbi, "field 'jinbi'", TextView.class);
    // Views that are both a field and a click target are found once, cast into the field, kept for
    // unbinding, and then given a listener.
    view = Utils.findRequiredView(source, R.id.weixin_recharge, "field 'weixinRecharge' and method 'onViewClicked'");
    target.weixinRecharge = Utils.castView(view, R.id.weixin_recharge, "field 'weixinRecharge'", LinearLayout.class);
    view2131231233 = view;
    // ButterKnife's debouncing listener drops a further click that arrives before its shared
    // enabled flag is reset on the main thread. A quick double tap on a row therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_recharge, "field 'zhifubaoRecharge' and method 'onViewClicked'");
    target.zhifubaoRecharge = Utils.castView(view, R.id.zhifubao_recharge, "field 'zhifubaoRecharge'", LinearLayout.class);
    view2131231260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_rech, "field 'twoRech' and method 'onViewClicked'");
    target.twoRech = Utils.castView(view, R.id.two_rech, "field 'twoRech'", LinearLayout.class);
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_rech, "field 'fiveRech' and method 'onViewClicked'");
    target.fiveRech = Utils.castView(view, R.id.five_rech, "field 'fiveRech'", LinearLayout.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_handrean_rech, "field 'oneHandreanRech' and method 'onViewClicked'");
    target.oneHandreanRech = Utils.castView(view, R.id.one_handrean_rech, "field 'oneHandreanRech'", LinearLayout.class);
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_handrean_rech, "field 'threeHandreanRech' and method 'onViewClicked'");
    target.threeHandreanRech = Utils.castView(view, R.id.three_handrean_rech, "field 'threeHandreanRech'", LinearLayout.class);
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_handrean_rech, "field 'fiveHandreanRech' and method 'onViewClicked'");
    target.fiveHandreanRech = Utils.castView(view, R.id.five_handrean_rech, "field 'fiveHandreanRech'", LinearLayout.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_handrean_rech, "field 'tenHandreanRech' and method 'onViewClicked'");
    target.tenHandreanRech = Utils.castView(view, R.id.ten_handrean_rech, "field 'tenHandreanRech'", LinearLayout.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back and confirm views have no field in the activity, so they are only found and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm view's clicks reach onViewClicked, which starts a payment request, so the
    // debouncing here also keeps a double tap from starting two orders.
    view = Utils.findRequiredView(source, R.id.recharge_qu, "method 'onViewClicked'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice. Otherwise it drops the target, nulls every bound
   * field, and then detaches and forgets each stored view.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call fails at the check above even if an exception
    // interrupts the cleanup below.
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.jinbi = null;
    target.weixinRecharge = null;
    target.zhifubaoRecharge = null;
    target.twoRech = null;
    target.fiveRech = null;
    target.oneHandreanRech = null;
    target.threeHandreanRech = null;
    target.fiveHandreanRech = null;
    target.tenHandreanRech = null;

    // Removing the listener breaks the view's reference to the anonymous listener and, through it,
    // to the activity.
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
  }
}
