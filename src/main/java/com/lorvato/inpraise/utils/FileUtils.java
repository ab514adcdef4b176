/*
 * Turns a picked image Uri into a file system path. A file Uri passes straight through; anything
 * else is streamed through the ContentResolver into a new file in the app cache directory. The
 * private close helper lets the finally block release both streams whether or not they were
 * opened.
 */
package com.lorvato.inpraise.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件
 */
public class FileUtils {

    /**
     * 选中图片的可读文件路径：file Uri 直接取路径，其它（content/document）把内容复制到缓存文件。
     * 读取失败返回 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Named from the current millisecond, so picks made at different times get separate
        // copies; nothing here deletes them.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Null streams are skipped and a failing close is ignored, so cleanup cannot replace the value
     * getPath returns.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
