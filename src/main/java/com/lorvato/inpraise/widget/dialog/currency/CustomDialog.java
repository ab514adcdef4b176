/*
 * A BaseDialog set up with chained setters instead of a subclass: BaseDialog reads the stored
 * layout id and listener when it builds its view, so both must be set before show.
 */
package com.lorvato.inpraise.widget.dialog.currency;

/**
 * CustomDialog.init().setLayoutId(布局).setConvertListener(处理控件)...show(fragmentManager)
 */
public class CustomDialog extends BaseDialog {

    private int layoutId;
    private BaseViewConvertListener convertListener;

    public static CustomDialog init() {
        return new CustomDialog();
    }

    public CustomDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CustomDialog setConvertListener(BaseViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    protected int intLayoutId() {
        return layoutId;
    }

    @Override
    protected void convertView(ViewHolder holder, BaseDialog dialog) {
        // Without a listener, the layout is shown as inflated, with no values or clicks wired up.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
