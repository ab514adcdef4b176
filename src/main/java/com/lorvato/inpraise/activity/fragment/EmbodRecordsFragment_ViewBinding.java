/*
 * Looks up a RecyclerView and a SmartRefreshLayout by id in the fragment's view and stores them in
 * EmbodRecordsFragment's fields; unbind sets them back to null. The binding keeps only the
 * fragment reference, which also marks whether unbind has already run.
 */
package com.lorvato.inpraise.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.inpraise.R;

/**
 * Fills EmbodRecordsFragment's view fields from the inflated layout and nulls them again on
 * unbind.
 */
public class EmbodRecordsFragment_ViewBinding implements Unbinder {
  private EmbodRecordsFragment target;

  @UiThread
  public EmbodRecordsFragment_ViewBinding(EmbodRecordsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmbodRecordsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
