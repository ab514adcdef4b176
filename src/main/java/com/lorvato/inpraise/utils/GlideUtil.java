/*
 * Loads a URL into an ImageView through Glide with corners rounded to a radius given in dp and
 * without a fade-in animation, after skipping empty URLs and destroyed Activities.
 */
package com.lorvato.inpraise.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang.StringUtils;

/**
 * Glide 加载图片
 */
public class GlideUtil {

    /**
     * 圆角图片，radius 单位 dp。url 为空时不加载（保留布局里的占位图）；
     * 请求回调可能在 Activity 销毁后才到，这时不加载（Glide 对已销毁的 Activity 会抛异常）。
     */
    public static void loadRoundImage(Context context, int radius, String url, ImageView view) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // The radius in dp is multiplied by the screen density and truncated toward zero; for
        // example, 8 dp at density 3.0 gives 24 px.
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(px))
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(view);
    }
}
