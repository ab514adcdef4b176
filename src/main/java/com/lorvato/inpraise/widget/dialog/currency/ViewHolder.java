/*
 * Looks up views by id inside one dialog layout for convertView callbacks.
 */
package com.lorvato.inpraise.widget.dialog.currency;

import android.view.View;

/**
 * 对话框布局里的控件
 */
public class ViewHolder {

    private final View convertView;

    ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * The generic return type lets callers assign the result without a cast; an id missing from
     * the layout returns null.
     */
    public <T extends View> T getView(int viewId) {
        return convertView.findViewById(viewId);
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
