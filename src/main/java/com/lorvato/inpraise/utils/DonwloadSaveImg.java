/*
 * Downloads an image URL on a new background thread and streams it into a timestamped .jpg under
 * Config.SAVE_REAL_PATH. It then asks the media scanner to index the file and posts one toast to
 * the main thread saying whether the save worked. The caller returns at once; success or failure
 * is reported only through that toast.
 */
package com.lorvato.inpraise.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.lang.StringUtils;

/**
 * 下载图片保存到相册（Config.SAVE_REAL_PATH）
 */
public class DonwloadSaveImg {

    public static void donwloadImg(final Context context, final String url) {
        // A null or empty url fails on the calling thread, and no thread is started.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("图片保存失败");
            return;
        }
        // The worker thread captures only the application context, so the context that was passed
        // in is not held for the whole download.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    File dir = new File(Config.SAVE_REAL_PATH);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The name is the current time in milliseconds, so a value of 1234 gives
                    // 1234.jpg; two saves in the same millisecond would target the same file.
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        out.close();
                        in.close();
                        connection.disconnect();
                    }
                    // 通知相册
                    MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                    // Reached only if the copy and the scan request both returned without
                    // throwing; any failure, such as an HTTP error raised by getInputStream,
                    // leaves ok false.
                    ok = true;
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                final boolean saved = ok;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(saved ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }
}
