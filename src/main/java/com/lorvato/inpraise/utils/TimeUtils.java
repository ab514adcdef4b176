/*
 * Parses one fixed date-time pattern into epoch milliseconds, reading the text in the device's
 * default time zone.
 */
package com.lorvato.inpraise.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间
 */
public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转成毫秒时间戳（名字叫 Second，调用方按毫秒用）。解析失败返回 0。
     */
    public static long timeStrToSecond(String time) {
        try {
            // Only ParseException is caught, so a null time throws instead of returning 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
