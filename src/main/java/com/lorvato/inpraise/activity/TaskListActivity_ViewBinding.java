/*
 * Connects TaskListActivity to its layout. The constructor finds the four required views by id and
 * stores them in the activity's fields. It then puts click listeners on black and lijishenhe that
 * both call onViewClicked. unbind undoes all of this once and throws if it is called again.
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

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners.
   */
  private View view7f080061;

  private View view7f0800f8;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field in the string, if the id is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefresjlayout = Utils.findRequiredViewAsType(source, R.id.smartrefresjlayout, "field 'smartrefresjlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lijishenhe, "method 'onViewClicked'");
    view7f0800f8 = view;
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
    TaskListActivity target = this.target;
    // A second unbind call throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.recyclerView = null;
    target.smartrefresjlayout = null;

    // Removing the listeners releases their hold on the activity through target.
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
