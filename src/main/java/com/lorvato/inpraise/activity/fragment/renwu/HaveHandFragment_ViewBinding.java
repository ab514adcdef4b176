/*
 * Connects HaveHandFragment to its layout. The constructor finds four views in source by id and
 * assigns them to the fragment, and unbind sets those fields and the target reference back to
 * null.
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

public class HaveHandFragment_ViewBinding implements Unbinder {
  private HaveHandFragment target;

  @UiThread
  public HaveHandFragment_ViewBinding(HaveHandFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the class given; the quoted
    // field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kookmgkomg = Utils.findRequiredViewAsType(source, R.id.kookmgkomg, "field 'kookmgkomg'", ImageView.class);
    target.kongkogzi = Utils.findRequiredViewAsType(source, R.id.kongkogzi, "field 'kongkogzi'", TextView.class);
    target.smartrefresjlayout = Utils.findRequiredViewAsType(source, R.id.smartrefresjlayout, "field 'smartrefresjlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveHandFragment target = this.target;
    // The target is cleared on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.kookmgkomg = null;
    target.kongkogzi = null;
    target.smartrefresjlayout = null;
  }
}
