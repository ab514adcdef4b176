/*
 * A title-less Dialog whose layout is set in the constructor, so setMessage can be called before
 * show(); its dismiss skips the call once the owning Activity is destroyed.
 */
package com.lorvato.inpraise.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.lorvato.inpraise.R;

/**
 * 加载对话框：转圈 + 文字
 */
public class AVLoadingIndicatorDialog extends Dialog {

    private final Activity activity;
    private final TextView message;

    public AVLoadingIndicatorDialog(Context context) {
        super(context);
        // For a context that is not an Activity, this stays null, and dismiss then always goes
        // ahead.
        activity = context instanceof Activity ? (Activity) context : null;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        message = findViewById(R.id.loading_message);
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    /** 请求回来时界面可能已经关闭，这时不再关闭对话框（窗口已随界面移除） */
    @Override
    public void dismiss() {
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        super.dismiss();
    }
}
