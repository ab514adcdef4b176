/*
 * Calls the Alipay helper's pay on a bare activity and records both the result and the thread that
 * delivered it. The result is posted to the main thread, so it only arrives when the main looper
 * is idled.
 */
package com.lorvato.inpraise.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** J30 (Alipay half): the payment answers unpaid, delivered on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class AlipayUtilTest {

    @Test
    public void j30AlipayPayAnswersUnpaidOnMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<AlipayUtil.PayResult> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        AlipayUtil.getInstance().pay(activity, "orderInfo", true, r -> {
            result.set(r);
            thread.set(Thread.currentThread());
        });
        // Each pass sleeps 10 ms and then runs the main looper's queued work. There are up to 200
        // passes, about two seconds, before the assertions read whatever has arrived.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("6001", result.get().getResultStatus());
        // The callback must run on the main looper's thread, not on whichever thread did the
        // paying.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
    }
}
