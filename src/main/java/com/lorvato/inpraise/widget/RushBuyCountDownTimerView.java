/*
 * A TextView countdown. setTime loads a total in seconds and shows it; start then schedules tick
 * on a main-thread Handler once per second until the count reaches zero. setTime alone does not
 * cancel a pending tick, but start() does.
 */
package com.lorvato.inpraise.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时：显示 时:分:秒（hh:mm:ss），start 后每秒减一，到 00:00:00 停止
 */
public class RushBuyCountDownTimerView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                seconds--;
                showTime();
                // The tick is rescheduled only while time remains, so the chain ends on the tick
                // that shows 00:00:00.
                if (seconds > 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(String hours, String minutes, String seconds) {
        // A string that is not a number makes parseLong throw; "1", "2", "3" gives 3723 seconds.
        long total = Long.parseLong(hours) * 3600 + Long.parseLong(minutes) * 60 + Long.parseLong(seconds);
        this.seconds = Math.max(total, 0);
        showTime();
    }

    /** 开始倒计时；再次调用时先停掉上一次的（列表行被复用） */
    public void start() {
        handler.removeCallbacks(tick);
        if (seconds > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    private void showTime() {
        // 3723 seconds shows 01:02:03; hours do not wrap at 24, so 360000 seconds shows 100:00:00.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
