/*
 * Copies five views from the inflated layout into MessageFragment's fields: the header area, the
 * title, the icon, the list and the refresh container. Every lookup throws when the id is missing
 * or has another type, so these fields are never null while bound. unbind nulls them all.
 */
package com.lorvato.inpraise.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MessageFragment's fields to the views of the layout the base class inflated. unbind releases
 * them and may run only once.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind; a second unbind throws.
   */
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.qiandao = null;
    target.recyclerView = null;
    // MessageFragment's callbacks test this field for null to tell that unbind has run.
    target.refreshLayout = null;
  }
}
