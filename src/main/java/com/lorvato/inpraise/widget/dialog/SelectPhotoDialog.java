/*
 * A dialog anchored to the bottom whose layout and window are set up in onCreate, so none of its
 * views exist before it is first shown. Taps on camera and album call the subclass's photo() and
 * album() and leave the dialog open; among the buttons, only cancel dismisses it.
 */
package com.lorvato.inpraise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvato.inpraise.R;

/**
 * 选择图片：拍照 / 相册 / 取消，从底部弹出。
 * 拍照、相册只调用 photo()、album()，由调用方决定何时关闭。
 * 子类是界面里的匿名类，会用到界面的 context、params、cameraCode、showCamera、showGallery，
 * 所以这里不能有同名的非私有成员。
 */
public abstract class SelectPhotoDialog extends Dialog {

    public SelectPhotoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before content is set, which is why this comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_photo);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window takes the full width and the height of its content, and the gravity set above
        // pins it to the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.select_photo_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo();
            }
        });
        findViewById(R.id.select_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                album();
            }
        });
        findViewById(R.id.select_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public abstract void photo();

    public abstract void album();
}
