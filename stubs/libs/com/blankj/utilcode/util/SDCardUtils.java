/*
 * Stand-in for AndroidUtilCode's SDCardUtils (com.blankj.utilcode.util.SDCardUtils); the version
 * served here lacks getSDCardPaths().
 */
package com.blankj.utilcode.util;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public final class SDCardUtils {

    private SDCardUtils() {
    }

    /** The mounted external storage paths. */
    public static List<String> getSDCardPaths() {
        List<String> paths = new ArrayList<>();
        // Only primary storage is listed; the library also lists removable volumes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        return paths;
    }
}
