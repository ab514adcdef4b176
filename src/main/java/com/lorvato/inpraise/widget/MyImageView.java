/*
 * An ImageView that loads a URL into itself through Glide, using its own context.
 */
package com.lorvato.inpraise.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片：setImageURL 交给 Glide 在子线程下载、在主线程显示；列表复用时 Glide 丢弃旧的请求。
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        // 请求回调可能在 Activity 销毁后才到，这时不加载（Glide 对已销毁的 Activity 会抛异常）
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            return;
        }
        // Clearing cancels any earlier Glide request on this view, so a reused row with an empty
        // url shows nothing instead of an image that arrives late from the previous row.
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext()).clear(this);
            setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(url).into(this);
        }
    }
}
