/*
 * Connects DetailsMyMissionActivity's view fields to views in its layout and routes clicks on
 * three of them to onViewClicked; unbind undoes both. The constructor finds each view by id under
 * a root view, checks its type and stores it on the target. It also keeps the three clickable
 * views so that unbind can remove their listeners later. unbind clears the target first, so it
 * works once and a second call throws.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class DetailsMyMissionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already cleared.
   */
  private DetailsMyMissionActivity target;

  /**
   * Kept only so that unbind can remove the click listener later. The same holds for the other two
   * click views.
   */
  private View blackClickView;
  private View fuzhilianjiedakaiClickView;
  private View lijibaomingClickView;

  @UiThread
  public DetailsMyMissionActivity_ViewBinding(DetailsMyMissionActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsMyMissionActivity_ViewBinding(final DetailsMyMissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so the layout must match every field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.missionDetailsImg = Utils.findRequiredViewAsType(source, R.id.mission_details_img, "field 'missionDetailsImg'", ImageView.class);
    target.missionDetailsType = Utils.findRequiredViewAsType(source, R.id.mission_details_type, "field 'missionDetailsType'", TextView.class);
    target.missionDetailsFaburen = Utils.findRequiredViewAsType(source, R.id.mission_details_faburen, "field 'missionDetailsFaburen'", TextView.class);
    target.missionDetailsJine = Utils.findRequiredViewAsType(source, R.id.mission_details_jine, "field 'missionDetailsJine'", TextView.class);
    target.missionDetailsDes = Utils.findRequiredViewAsType(source, R.id.mission_details_des, "field 'missionDetailsDes'", TextView.class);
    target.missionDetailsNumber = Utils.findRequiredViewAsType(source, R.id.mission_details_number, "field 'missionDetailsNumber'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Looked up once as a plain View, then cast for the field and given a listener, because it is
    // both a field and a click source.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", RelativeLayout.class);
    blackClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. Otherwise it
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianjiee = Utils.findRequiredViewAsType(source, R.id.lianjiee, "field 'lianjiee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuzhilianjiedakai, "field 'fuzhilianjiedakai' and method 'onViewClicked'");
    target.fuzhilianjiedakai = Utils.castView(view, R.id.fuzhilianjiedakai, "field 'fuzhilianjiedakai'", TextView.class);
    fuzhilianjiedakaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lijibaoming, "field 'lijibaoming' and method 'onViewClicked'");
    target.lijibaoming = Utils.castView(view, R.id.lijibaoming, "field 'lijibaoming'", TextView.class);
    lijibaomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shenhezhong = Utils.findRequiredViewAsType(source, R.id.shenhezhong, "field 'shenhezhong'", TextView.class);
    target.mine_huangguan = Utils.findRequiredViewAsType(source, R.id.mine_huangguan, "field 'mine_huangguan'", ImageView.class);
    target.zhidingrenxinxi = Utils.findRequiredViewAsType(source, R.id.zhidingrenxinxi, "field 'zhidingrenxinxi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsMyMissionActivity target = this.target;
    // The check runs before anything is cleared, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields means the activity holds no references to its views after
    // unbind.
    target.title = null;
    target.qiandao = null;
    target.missionDetailsImg = null;
    target.missionDetailsType = null;
    target.missionDetailsFaburen = null;
    target.missionDetailsJine = null;
    target.missionDetailsDes = null;
    target.missionDetailsNumber = null;
    target.webView = null;
    target.black = null;
    target.lianjiee = null;
    target.fuzhilianjiedakai = null;
    target.lijibaoming = null;
    target.shenhezhong = null;
    target.mine_huangguan = null;
    target.zhidingrenxinxi = null;

    // The anonymous listeners hold the target. Removing them stops the views from keeping the
    // activity reachable.
    blackClickView.setOnClickListener(null);
    blackClickView = null;
    fuzhilianjiedakaiClickView.setOnClickListener(null);
    fuzhilianjiedakaiClickView = null;
    lijibaomingClickView.setOnClickListener(null);
    lijibaomingClickView = null;
  }
}
