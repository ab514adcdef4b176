/*
 * Connects AdoptedFragment's four view fields to views in the inflated layout, and clears them
 * again. The constructor looks up each view in source by id and expected type. unbind nulls the
 * fields, which lets the fragment's null checks detect a destroyed view. Each instance can be
 * unbound only once.
 */
package com.lorvato.inpraise.activity.fragment.renwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvato.inpraise.R;

public class AdoptedFragment_ViewBinding implements Unbinder {
  private AdoptedFragment target;

  @UiThread
  public AdoptedFragment_ViewBinding(AdoptedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.kookmgkomg, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.kongkogzi, "field 'emptyText'", TextView.class);
    target.smartrefresjlayout = Utils.findRequiredViewAsType(source, R.id.smartrefresjlayout, "field 'smartrefresjlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptedFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.smartrefresjlayout = null;
  }
}
