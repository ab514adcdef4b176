/*
 * Connects PublishingTasksActivity to its layout. The constructor looks up nineteen views by id,
 * checks each against the expected type and assigns it to the matching activity field. Five views
 * get debouncing click listeners that all call onViewClicked with the clicked view. Three of them,
 * gaojiguanzhu_close, gaojiguanzhu_open and task_fabu, also fill fields, while black and
 * binding_page_jiaocheng only get listeners. unbind nulls all nineteen fields and removes the five
 * listeners, and it may run only once.
 */
package com.lorvato.inpraise.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvato.inpraise.R;

public class PublishingTasksActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here afterwards makes a second unbind throw.
   */
  private PublishingTasksActivity target;

  /**
   * The five stored view references let unbind detach each listener even after the activity's
   * fields are nulled.
   */
  private View gaojiguanzhuCloseView;

  private View gaojiguanzhuOpenView;

  private View taskFabuView;

  private View blackView;

  private View bindingPageJiaochengView;

  @UiThread
  public PublishingTasksActivity_ViewBinding(PublishingTasksActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishingTasksActivity_ViewBinding(final PublishingTasksActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", ImageView.class);
    target.titleBioo = Utils.findRequiredViewAsType(source, R.id.title_bioo, "field 'titleBioo'", TextView.class);
    // Five input fields are typed as EditText, so a layout with another view type under one of
    // these ids fails here at bind time.
    target.tasksEdit = Utils.findRequiredViewAsType(source, R.id.tasks_edit, "field 'tasksEdit'", EditText.class);
    target.xuanshangEdit = Utils.findRequiredViewAsType(source, R.id.xuanshang_edit, "field 'xuanshangEdit'", EditText.class);
    target.xuanshangNumberEdit = Utils.findRequiredViewAsType(source, R.id.xuanshang_number_edit, "field 'xuanshangNumberEdit'", EditText.class);
    target.zonggongjinbiEdit = Utils.findRequiredViewAsType(source, R.id.zonggongjinbi_edit, "field 'zonggongjinbiEdit'", EditText.class);
    target.zongjinbiNumber = Utils.findRequiredViewAsType(source, R.id.zongjinbi_number, "field 'zongjinbiNumber'", TextView.class);
    target.renwuShenheTime = Utils.findRequiredViewAsType(source, R.id.renwu_shenhe_time, "field 'renwuShenheTime'", TextView.class);
    target.xuanshangType = Utils.findRequiredViewAsType(source, R.id.xuanshang_type, "field 'xuanshangType'", TextView.class);
    target.taskRenwuType = Utils.findRequiredViewAsType(source, R.id.task_renwu_type, "field 'taskRenwuType'", TextView.class);
    target.zongjinbi = Utils.findRequiredViewAsType(source, R.id.zongjinbi, "field 'zongjinbi'", TextView.class);
    target.zhidingxinxiEdit = Utils.findRequiredViewAsType(source, R.id.zhidingxinxi_edit, "field 'zhidingxinxiEdit'", EditText.class);
    // zhidnig is bound as a LinearLayout container, not as a text view.
    target.zhidnig = Utils.findRequiredViewAsType(source, R.id.zhidnig, "field 'zhidnig'", LinearLayout.class);
    // The close and open icons share one handler, so onViewClicked must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.gaojiguanzhu_close, "field 'gaojiguanzhuClose' and method 'onViewClicked'");
    target.gaojiguanzhuClose = Utils.castView(view, R.id.gaojiguanzhu_close, "field 'gaojiguanzhuClose'", ImageView.class);
    gaojiguanzhuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaojiguanzhu_open, "field 'gaojiguanzhuOpen' and method 'onViewClicked'");
    target.gaojiguanzhuOpen = Utils.castView(view, R.id.gaojiguanzhu_open, "field 'gaojiguanzhuOpen'", ImageView.class);
    gaojiguanzhuOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.meidanzuidi = Utils.findRequiredViewAsType(source, R.id.meidanzuidi, "field 'meidanzuidi'", TextView.class);
    // Looked up as a plain View and then cast, since this id serves both the task_fabu field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.task_fabu, "field 'task_fabu' and method 'onViewClicked'");
    target.task_fabu = Utils.castView(view, R.id.task_fabu, "field 'task_fabu'", TextView.class);
    taskFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.task_fabuwei = Utils.findRequiredViewAsType(source, R.id.task_fabuwei, "field 'task_fabuwei'", TextView.class);
    // black and binding_page_jiaocheng have no activity fields, so the listener is their only
    // binding.
    view = Utils.findRequiredView(source, R.id.black, "method 'onViewClicked'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_page_jiaocheng, "method 'onViewClicked'");
    bindingPageJiaochengView = view;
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
    PublishingTasksActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.qiandao = null;
    target.titleBioo = null;
    target.tasksEdit = null;
    target.xuanshangEdit = null;
    target.xuanshangNumberEdit = null;
    target.zonggongjinbiEdit = null;
    target.zongjinbiNumber = null;
    target.renwuShenheTime = null;
    target.xuanshangType = null;
    target.taskRenwuType = null;
    target.zongjinbi = null;
    target.zhidingxinxiEdit = null;
    target.zhidnig = null;
    target.gaojiguanzhuClose = null;
    target.gaojiguanzhuOpen = null;
    target.meidanzuidi = null;
    target.task_fabu = null;
    target.task_fabuwei = null;

    // Each stored view loses its listener, which drops the reference to the activity held through
    // target.
    gaojiguanzhuCloseView.setOnClickListener(null);
    gaojiguanzhuCloseView = null;
    gaojiguanzhuOpenView.setOnClickListener(null);
    gaojiguanzhuOpenView = null;
    taskFabuView.setOnClickListener(null);
    taskFabuView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    bindingPageJiaochengView.setOnClickListener(null);
    bindingPageJiaochengView = null;
  }
}
