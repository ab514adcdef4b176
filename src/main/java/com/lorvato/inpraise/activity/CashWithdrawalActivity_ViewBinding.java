/*
 * Binds the cash-withdrawal screen's views to the fields of a CashWithdrawalActivity and routes
 * eleven views' clicks to its onViewClicked(View). The constructor fills 17 target fields and
 * attaches a click listener to each clickable view. It also keeps every clickable view in a
 * private field of its own, because unbind() must later remove those listeners. unbind() may run
 * only once: it clears the target reference, nulls every bound field and detaches every listener.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

/**
 * Holds the target and the clicked views between binding and unbind(), so that a single instance
 * serves one activity for one bind/unbind cycle.
 */
public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value marks the bindings as
   * already released.
   */
  private CashWithdrawalActivity target;

  /**
   * Views that have a listener are kept here, even when the activity also holds them, because
   * unbind() nulls the target's fields before it detaches listeners and would otherwise have
   * nothing to call setOnClickListener(null) on.
   */
  private View jinbiView;
  private View oneGoldCoinView;
  private View tenGoldCoinView;
  private View thirtyGoldCoinView;
  private View fivetyGoldCoinView;
  private View oneHandreanGoldCoinView;
  private View otherGoldCoinView;
  private View cashWithQuView;
  private View lijibangdingView;
  private View genghuanbangdingView;
  private View blackView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout; it must run after setContentView, or the lookups fail.
   */
  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    // The description string names both the field and the method so that the exception for a
    // missing view says what depended on it.
    view = Utils.findRequiredView(source, R.id.jinbi, "field 'jinbi' and method 'onViewClicked'");
    target.jinbi = Utils.castView(view, R.id.jinbi, "field 'jinbi'", TextView.class);
    jinbiView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so this one target method serves all eleven clickable
        // views.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_gold_coin, "field 'oneGoldCoin' and method 'onViewClicked'");
    target.oneGoldCoin = Utils.castView(view, R.id.one_gold_coin, "field 'oneGoldCoin'", LinearLayout.class);
    oneGoldCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_gold_coin, "field 'tenGoldCoin' and method 'onViewClicked'");
    target.tenGoldCoin = Utils.castView(view, R.id.ten_gold_coin, "field 'tenGoldCoin'", LinearLayout.class);
    tenGoldCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirty_gold_coin, "field 'thirtyGoldCoin' and method 'onViewClicked'");
    target.thirtyGoldCoin = Utils.castView(view, R.id.thirty_gold_coin, "field 'thirtyGoldCoin'", LinearLayout.class);
    thirtyGoldCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fivety_gold_coin, "field 'fivetyGoldCoin' and method 'onViewClicked'");
    target.fivetyGoldCoin = Utils.castView(view, R.id.fivety_gold_coin, "field 'fivetyGoldCoin'", LinearLayout.class);
    fivetyGoldCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_handrean_gold_coin, "field 'oneHandreanGoldCoin' and method 'onViewClicked'");
    target.oneHandreanGoldCoin = Utils.castView(view, R.id.one_handrean_gold_coin, "field 'oneHandreanGoldCoin'", LinearLayout.class);
    oneHandreanGoldCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_gold_coin, "field 'otherGoldCoin' and method 'onViewClicked'");
    target.otherGoldCoin = Utils.castView(view, R.id.other_gold_coin, "field 'otherGoldCoin'", LinearLayout.class);
    otherGoldCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_with_qu, "field 'cashWithQu' and method 'onViewClicked'");
    target.cashWithQu = Utils.castView(view, R.id.cash_with_qu, "field 'cashWithQu'", TextView.class);
    cashWithQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views only get fields and no listener, so they are looked up by type in one step.
    target.otherJine = Utils.findRequiredViewAsType(source, R.id.other_jine, "field 'otherJine'", EditText.class);
    target.zhifubaozhanghao = Utils.findRequiredViewAsType(source, R.id.zhifubaozhanghao, "field 'zhifubaozhanghao'", EditText.class);
    target.zhifubaoname = Utils.findRequiredViewAsType(source, R.id.zhifubaoname, "field 'zhifubaoname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lijibangding, "field 'lijibangding' and method 'onViewClicked'");
    target.lijibangding = Utils.castView(view, R.id.lijibangding, "field 'lijibangding'", TextView.class);
    lijibangdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zhizhangxian = Utils.findRequiredViewAsType(source, R.id.zhizhangxian, "field 'zhizhangxian'", TextView.class);
    target.zhinamexian = Utils.findRequiredViewAsType(source, R.id.zhinamexian, "field 'zhinamexian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.genghuanbangding, "field 'genghuanbangding' and method 'onViewClicked'");
    target.genghuanbangding = Utils.castView(view, R.id.genghuanbangding, "field 'genghuanbangding'", TextView.class);
    genghuanbangdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only needed for its click, so no target field is set and blackView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // A second unbind() finds target already null and throws, instead of failing later on a null
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees the bindings as released, even if
    // something below throws.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind; touching them
    // afterwards gives a NullPointerException.
    target.title = null;
    target.qiandao = null;
    target.jinbi = null;
    target.oneGoldCoin = null;
    target.tenGoldCoin = null;
    target.thirtyGoldCoin = null;
    target.fivetyGoldCoin = null;
    target.oneHandreanGoldCoin = null;
    target.otherGoldCoin = null;
    target.cashWithQu = null;
    target.otherJine = null;
    target.zhifubaozhanghao = null;
    target.zhifubaoname = null;
    target.lijibangding = null;
    target.zhizhangxian = null;
    target.zhinamexian = null;
    target.genghuanbangding = null;

    // Removing each listener drops the anonymous class, which captures target, from the view; then
    // the local reference is released.
    jinbiView.setOnClickListener(null);
    jinbiView = null;
    oneGoldCoinView.setOnClickListener(null);
    oneGoldCoinView = null;
    tenGoldCoinView.setOnClickListener(null);
    tenGoldCoinView = null;
    thirtyGoldCoinView.setOnClickListener(null);
    thirtyGoldCoinView = null;
    fivetyGoldCoinView.setOnClickListener(null);
    fivetyGoldCoinView = null;
    oneHandreanGoldCoinView.setOnClickListener(null);
    oneHandreanGoldCoinView = null;
    otherGoldCoinView.setOnClickListener(null);
    otherGoldCoinView = null;
    cashWithQuView.setOnClickListener(null);
    cashWithQuView = null;
    lijibangdingView.setOnClickListener(null);
    lijibangdingView = null;
    genghuanbangdingView.setOnClickListener(null);
    genghuanbangdingView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
