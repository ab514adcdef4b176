/*
 * Each alertAdoptDialog call builds and shows a new question Dialog. Both buttons dismiss it, and
 * confirm also runs the ConfirmInterface held by this DialogUtil. That listener is read when the
 * button is tapped, so setting it after the dialog is shown still takes effect, and every dialog
 * from the same instance shares it.
 */
package com.lorvato.inpraise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorvato.inpraise.R;

/**
 * 询问对话框：一段文字 + 确定 / 取消
 */
public class DialogUtil {

    private final Context mContext;
    private ConfirmInterface confirmInterface;

    public DialogUtil(Context context) {
        mContext = context;
    }

    public void alertAdoptDialog(String message) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_question);
        ((TextView) dialog.findViewById(R.id.question_message)).setText(message);
        dialog.findViewById(R.id.question_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 调用方在 alertAdoptDialog 之后才设置回调，所以点击时再取
                if (confirmInterface != null) {
                    confirmInterface.confirm();
                }
            }
        });
        dialog.findViewById(R.id.question_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Replaces any earlier listener; with null, confirm only closes the dialog.
     */
    public void setConfirmInterface(ConfirmInterface confirmInterface) {
        this.confirmInterface = confirmInterface;
    }

    public interface ConfirmInterface {
        void confirm();
    }
}
