/*
 * Connects PublicatManagActivity to its layout. The constructor finds the title, qiandao,
 * recyclerView and smartrefresjlayout views by id, stores them in the activity, and routes clicks
 * on the black view to the activity's no-argument onViewClicked. unbind nulls those four fields,
 * removes the listener, and throws if it is called a second time.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.inpraise.R;

public class PublicatManagActivity_ViewBinding implements Unbinder {
  private PublicatManagActivity target;

  private View blackView;

  @UiThread
  public PublicatManagActivity_ViewBinding(PublicatManagActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicatManagActivity_ViewBinding(final PublicatManagActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresjlayout = Utils.findRequiredViewAsType(source, R.id.smartrefresjlayout, "field 'smartrefresjlayout'", SmartRefreshLayout.class);
    // black has no field in the activity; blackView is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicatManagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.recyclerView = null;
    target.smartrefresjlayout = null;

    // Removing the listener releases the reference to the activity that it holds.
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
