/*
 * A DialogFragment base. Subclasses supply a layout id and a convertView hook: onCreateView
 * inflates the layout and passes it, wrapped in a ViewHolder, together with this dialog. onStart
 * then applies the stored width and centring to the window. setWidth and setShowCenter only store
 * values, so they take effect only when called before the dialog starts.
 */
package com.lorvato.inpraise.widget.dialog.currency;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用对话框：加载布局，交给 convertView 处理，再按 setWidth / setShowCenter / setOutCancel 设置窗口
 */
public abstract class BaseDialog extends DialogFragment {

    /** 宽度，单位 dp；0 为内容宽度 */
    private int width;
    private boolean showCenter;

    protected abstract int intLayoutId();

    protected abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A width of 0 leaves the window's own width; otherwise dp are turned into pixels, for
        // example 90 dp at density 2.0 gives 180 px.
        if (width > 0) {
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        }
        // When showCenter is false, the window's existing gravity is left as it is.
        if (showCenter) {
            params.gravity = Gravity.CENTER;
        }
        window.setAttributes(params);
    }

    /** 宽度，单位 dp（调用方传屏幕像素宽度的 1/4 或 1/6，按 dp 算约为屏幕的七成或一半） */
    public BaseDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialog setShowCenter(boolean showCenter) {
        this.showCenter = showCenter;
        return this;
    }

    /** 是否可以用返回键或点击外部关闭 */
    public BaseDialog setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return this;
    }

    /** 常在网络回调里弹出，界面可能已保存状态，所以用 commitAllowingStateLoss */
    public BaseDialog show(FragmentManager manager) {
        // Every dialog is added under the same tag "BaseDialog".
        manager.beginTransaction().add(this, "BaseDialog").commitAllowingStateLoss();
        return this;
    }

    /** 也常在网络回调里关闭，同样不因界面已保存状态而崩溃 */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
