/*
 * Connects PublicDetailsActivity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. It also attaches click listeners to
 * the manag_anniu_wancheng button and the black view, and both call onViewClicked with the clicked
 * view. unbind undoes this by nulling the activity's fields and removing those two listeners, and
 * it may run only once per binding.
 */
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

public class PublicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private PublicDetailsActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the activity's field is nulled.
   */
  private View managAnniuWanchengView;

  /**
   * black has no field in the activity, so this is the only reference used to detach its listener.
   */
  private View blackView;

  @UiThread
  public PublicDetailsActivity_ViewBinding(PublicDetailsActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicDetailsActivity_ViewBinding(final PublicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.managWancheng = Utils.findRequiredViewAsType(source, R.id.manag_wancheng, "field 'managWancheng'", TextView.class);
    target.managType = Utils.findRequiredViewAsType(source, R.id.manag_type, "field 'managType'", TextView.class);
    target.managRendes = Utils.findRequiredViewAsType(source, R.id.manag_rendes, "field 'managRendes'", TextView.class);
    target.managJine = Utils.findRequiredViewAsType(source, R.id.manag_jine, "field 'managJine'", TextView.class);
    target.managLeftNumber = Utils.findRequiredViewAsType(source, R.id.manag_left_number, "field 'managLeftNumber'", TextView.class);
    target.managRightNumber = Utils.findRequiredViewAsType(source, R.id.manag_right_number, "field 'managRightNumber'", TextView.class);
    // Looked up as a plain View first because it both fills a field and receives a listener.
    view = Utils.findRequiredView(source, R.id.manag_anniu_wancheng, "field 'managAnniuWancheng' and method 'onViewClicked'");
    target.managAnniuWancheng = Utils.castView(view, R.id.manag_anniu_wancheng, "field 'managAnniuWancheng'", TextView.class);
    managAnniuWanchengView = view;
    // The debouncing listener suppresses rapid repeated taps, so they are not each handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the switch on getId in onViewClicked pick the branch.
        target.onViewClicked(p0);
      }
    });
    target.jinxingzhong = Utils.findRequiredViewAsType(source, R.id.jinxingzhong, "field 'jinxingzhong'", TextView.class);
    target.yitongguo = Utils.findRequiredViewAsType(source, R.id.yitongguo, "field 'yitongguo'", TextView.class);
    target.shibaicishu = Utils.findRequiredViewAsType(source, R.id.shibaicishu, "field 'shibaicishu'", TextView.class);
    target.liulanqici = Utils.findRequiredViewAsType(source, R.id.liulanqici, "field 'liulanqici'", TextView.class);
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
    PublicDetailsActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.managWancheng = null;
    target.managType = null;
    target.managRendes = null;
    target.managJine = null;
    target.managLeftNumber = null;
    target.managRightNumber = null;
    target.managAnniuWancheng = null;
    target.jinxingzhong = null;
    target.yitongguo = null;
    target.shibaicishu = null;
    target.liulanqici = null;

    // Removing the listeners drops the reference to the activity that they hold through the
    // captured target.
    managAnniuWanchengView.setOnClickListener(null);
    managAnniuWanchengView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
