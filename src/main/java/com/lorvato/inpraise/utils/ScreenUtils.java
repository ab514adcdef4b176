/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.lorvato.inpraise.utils;

import android.content.Context;

/**
 * 屏幕
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
