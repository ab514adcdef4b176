/*
 * Stand-in for the ToastUtils library (com.hjq.toast.ToastUtils), which is not served here.
 * Shows a plain short Toast; a call from a worker thread is posted to the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** An int that is no string resource is shown as its number. */
    public static void show(int id) {
        CharSequence text;
        try {
            text = application.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    /** Empty text shows nothing. */
    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Every text is shown short and each call makes a new Toast, while the library reuses
            // one Toast and shows long text for longer.
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
