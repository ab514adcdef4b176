/*
 * Connects MissionDetailsActivity's annotated fields to views in its layout and routes clicks on
 * four views to onViewClicked, then undoes all of it in unbind. The constructor looks up each view
 * under the given root, casts it to the field's type, and keeps each clickable view in a field of
 * its own so unbind can detach its listener later. unbind clears the target, every bound field and
 * those four listeners, and a second call throws.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class MissionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private MissionDetailsActivity target;

  /**
   * Holds the tijiaorenwu view for unbind; view2131230966 holds lijibaoming, view2131230817 holds
   * black, and view2131230898 holds fuzhilianjiedakai.
   */
  private View view2131231183;

  private View view2131230966;

  private View view2131230817;

  private View view2131230898;

  @UiThread
  public MissionDetailsActivity_ViewBinding(MissionDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionDetailsActivity_ViewBinding(final MissionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type; the quoted text is used only in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.missionDetailsImg = Utils.findRequiredViewAsType(source, R.id.mission_details_img, "field 'missionDetailsImg'", ImageView.class);
    target.missionDetailsType = Utils.findRequiredViewAsType(source, R.id.mission_details_type, "field 'missionDetailsType'", TextView.class);
    target.missionDetailsFaburen = Utils.findRequiredViewAsType(source, R.id.mission_details_faburen, "field 'missionDetailsFaburen'", TextView.class);
    target.missionDetailsJine = Utils.findRequiredViewAsType(source, R.id.mission_details_jine, "field 'missionDetailsJine'", TextView.class);
    target.missionDetailsDes = Utils.findRequiredViewAsType(source, R.id.mission_details_des, "field 'missionDetailsDes'", TextView.class);
    target.missionDetailsNumber = Utils.findRequiredViewAsType(source, R.id.mission_details_number, "field 'missionDetailsNumber'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // tijiaorenwu is both a field and a click target, so the view is found once, cast for the
    // field, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.tijiaorenwu, "field 'tijiaorenwu' and method 'onViewClicked'");
    target.tijiaorenwu = Utils.castView(view, R.id.tijiaorenwu, "field 'tijiaorenwu'", TextView.class);
    view2131231183 = view;
    // A debouncing listener ignores taps that come too soon after the previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lijibaoming, "field 'lijibaoming' and method 'onViewClicked'");
    target.lijibaoming = Utils.castView(view, R.id.lijibaoming, "field 'lijibaoming'", TextView.class);
    view2131230966 = view;
    // Debouncing matters most here, since a double tap on lijibaoming could otherwise start
    // SignUpTask twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baozhongzhong = Utils.findRequiredViewAsType(source, R.id.baozhongzhong, "field 'baozhongzhong'", TextView.class);
    target.fuzhiiiiii = Utils.findRequiredViewAsType(source, R.id.fuzhiiiiii, "field 'fuzhiiiiii'", LinearLayout.class);
    target.lianjiee = Utils.findRequiredViewAsType(source, R.id.lianjiee, "field 'lianjiee'", TextView.class);
    target.mine_huangguan = Utils.findRequiredViewAsType(source, R.id.mine_huangguan, "field 'mine_huangguan'", ImageView.class);
    target.zhidingrenxinxi = Utils.findRequiredViewAsType(source, R.id.zhidingrenxinxi, "field 'zhidingrenxinxi'", TextView.class);
    // black and fuzhilianjiedakai have no field in the activity; they are only click targets, so
    // just the stored view and its listener are set.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhilianjiedakai, "method 'onViewClicked'");
    view2131230898 = view;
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
    MissionDetailsActivity target = this.target;
    // Checked before anything else, so a second unbind fails at once instead of writing to the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.missionDetailsImg = null;
    target.missionDetailsType = null;
    target.missionDetailsFaburen = null;
    target.missionDetailsJine = null;
    target.missionDetailsDes = null;
    target.missionDetailsNumber = null;
    target.webView = null;
    target.tijiaorenwu = null;
    target.lijibaoming = null;
    target.baozhongzhong = null;
    target.fuzhiiiiii = null;
    target.lianjiee = null;
    target.mine_huangguan = null;
    target.zhidingrenxinxi = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
