/*
 * Converts between millisecond epoch timestamps held as strings and formatted text in the device's
 * default time zone, using a new SimpleDateFormat on every call.
 */
package com.lorvato.inpraise.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换
 * <p>
 */
public class DateFormatUtil {

    //时间戳转本地时间
    public static String format(String stamp) {
        // Only format returns null for null or empty input; stampToDate throws
        // NumberFormatException on it.
        if (TextUtils.isEmpty(stamp)) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        return simpleDateFormat.format(new Long(stamp));
    }

    //时间戳转化为时间
    public static String stampToDate(String stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(stamp).longValue();
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    //将时间转换为时间戳
    public static String dateToStamp(String time) throws ParseException {
        // Parse failures surface as ParseException; a stampToDate output round-trips to the same
        // second.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        return String.valueOf(ts);
    }
}
