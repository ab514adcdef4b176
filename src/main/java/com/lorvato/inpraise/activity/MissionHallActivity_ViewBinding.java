/*
 * Connects MissionHallActivity to its layout. The constructor looks up five views by id into the
 * activity's fields and routes clicks on the black view to onViewClicked, and unbind undoes both.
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

public class MissionHallActivity_ViewBinding implements Unbinder {
  private MissionHallActivity target;

  private View blackClickView;

  @UiThread
  public MissionHallActivity_ViewBinding(MissionHallActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs;
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionHallActivity_ViewBinding(final MissionHallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.datingbg = Utils.findRequiredViewAsType(source, R.id.datingbg, "field 'datingbg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresjlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackClickView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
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
    MissionHallActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.datingbg = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    blackClickView.setOnClickListener(null);
    blackClickView = null;
  }
}
