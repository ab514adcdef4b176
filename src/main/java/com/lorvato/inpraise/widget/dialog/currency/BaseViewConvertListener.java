/*
 * The callback that CustomDialog hands convertView to, receiving the holder for the dialog's views
 * and the dialog itself.
 */
package com.lorvato.inpraise.widget.dialog.currency;

/**
 * 给对话框布局里的控件赋值、设置点击。
 * 子类是界面里的匿名类，会用到界面的 context、userSettings 等成员，所以这里不再有别的非私有成员。
 */
public abstract class BaseViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseDialog dialog);
}
