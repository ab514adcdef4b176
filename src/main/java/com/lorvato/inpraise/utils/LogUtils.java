/*
 * Writes error-level messages under one fixed tag, splitting long text into 4000-character pieces.
 */
package com.lorvato.inpraise.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "inpraise";

    /**
     * msg 可以为 null；长内容（整段 JSON）分段打印，Logcat 单行大约 4000 字符。
     */
    public static void e(String msg) {
        if (msg == null) {
            Log.e(TAG, "null");
            return;
        }
        // For example, a 9000-character message goes out as characters 0–3999, 4000–7999 and
        // 8000–8999.
        for (int i = 0; i < msg.length(); i += 4000) {
            Log.e(TAG, msg.substring(i, Math.min(msg.length(), i + 4000)));
        }
    }
}
