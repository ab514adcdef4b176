/*
 * Connects RbAddFragment to its layout. The constructor looks up three views and stores them into
 * the fragment's fields. It then finds 29 buttons and gives each one a debouncing click listener
 * that calls the fragment's onViewClicked. Each button is also kept in its own field so that
 * unbind can later detach it. ButterKnife.bind in RbAddFragment.onCreateView creates this object.
 * unbind, called from onDestroyView, reverses every step and may run only once.
 */
package com.lorvato.inpraise.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

/**
 * Acts as the Unbinder that RbAddFragment stores. Its state exists between construction and
 * unbind.
 */
public class RbAddFragment_ViewBinding implements Unbinder {
  /**
   * Set to the fragment in the constructor and to null by unbind; unbind uses that null to detect
   * a repeated call.
   */
  private RbAddFragment target;

  /**
   * Each view-prefixed field keeps one clickable view found in the constructor. Without these
   * references, unbind could not reach the views to remove their listeners.
   */
  private View view2131230797;

  private View view2131230795;

  private View view2131230798;

  private View view2131230799;

  private View view2131230801;

  private View view2131230802;

  private View view2131230800;

  private View view2131230796;

  private View view2131230954;

  private View view2131230955;

  private View view2131230956;

  private View view2131230957;

  private View view2131230958;

  private View view2131230959;

  private View view2131230923;

  private View view2131230921;

  private View view2131230922;

  private View view2131230924;

  private View view2131230925;

  private View view2131231242;

  private View view2131231241;

  private View view2131231244;

  private View view2131231243;

  private View view2131231245;

  private View view2131231197;

  private View view2131231196;

  private View view2131231199;

  private View view2131231198;

  private View view2131231200;

  @UiThread
  public RbAddFragment_ViewBinding(final RbAddFragment target, View source) {
    this.target = target;

    View view;
    // Stores the found views straight into the fragment's package-private fields. That is why
    // RbAddFragment declares them without private.
    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    // The local view is reused for each button. It is copied into that button's field before its
    // listener is set, so that unbind can find it later.
    view = Utils.findRequiredView(source, R.id.baoyin_guanzhu, "method 'onViewClicked'");
    view2131230797 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap has been handled.
    // Rapid double taps therefore do not launch PublishingTasksActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view itself along, so that onViewClicked can pick a case by calling
        // getId().
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyin_dianzan, "method 'onViewClicked'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyin_pinglun, "method 'onViewClicked'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyin_taocan, "method 'onViewClicked'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyin_zhiding_pinglun_dianzan, "method 'onViewClicked'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyin_zhiding_pinglun_huifu, "method 'onViewClicked'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyin_yinyue_pai_tongkuan, "method 'onViewClicked'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyin_fenxiang, "method 'onViewClicked'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou_dianzai, "method 'onViewClicked'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou_guanzhu, "method 'onViewClicked'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou_pinglun, "method 'onViewClicked'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou_taocan, "method 'onViewClicked'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou_zhiding_pinglun_dianzan, "method 'onViewClicked'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishou_zhiding_pinglun_huifu, "method 'onViewClicked'");
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // In this group the follow button is bound before the like button, unlike the order in
    // @OnClick. The order has no effect, because each listener only forwards its own view.
    view = Utils.findRequiredView(source, R.id.huoshan_guanzhu, "method 'onViewClicked'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoshan_dianzai, "method 'onViewClicked'");
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoshan_fenxiang, "method 'onViewClicked'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoshan_pinglun, "method 'onViewClicked'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoshan_taocan, "method 'onViewClicked'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaohongshu_guanzhu, "method 'onViewClicked'");
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaohongshu_dianzan, "method 'onViewClicked'");
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaohongshu_shoucang, "method 'onViewClicked'");
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaohongshu_pinglun, "method 'onViewClicked'");
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaohongshu_taocan, "method 'onViewClicked'");
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toutiao_guanzhu, "method 'onViewClicked'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toutiao_dianzan, "method 'onViewClicked'");
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toutiao_shoucang, "method 'onViewClicked'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toutiao_pinglun, "method 'onViewClicked'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last of the 29 button bindings. Every button found here has a matching pair of
    // steps in unbind: one removes its listener and one drops the stored field.
    view = Utils.findRequiredView(source, R.id.toutiao_taocan, "method 'onViewClicked'");
    view2131231200 = view;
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
    RbAddFragment target = this.target;
    // A second call finds target already null and throws. The fragment must call unbind once per
    // binding, as it does in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the other steps, so even if a later step throws, a retry fails at the
    // check above and does not half-unbind again.
    this.target = null;

    // After this, the fragment's header fields are null, so any code that touches them after
    // onDestroyView gets a NullPointerException.
    target.black = null;
    target.title = null;
    target.qiandao = null;

    // Removing each listener stops a late tap from calling onViewClicked on a fragment whose view
    // is gone. Nulling the field afterward lets the view be freed.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    // This is the final pair of steps. It leaves this object holding no views and no fragment.
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
  }
}
