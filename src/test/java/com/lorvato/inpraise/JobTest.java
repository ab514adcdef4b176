/*
 * Base of every job test under Robolectric. One backend is started on the first test and its
 * address is passed to the app through a system property; after that come helpers that act like a
 * user. settle is the core: every start, tap, pick and pull ends with it, so a test reads the
 * screen only after requests, background tasks and main-thread callbacks have run out. Screens are
 * followed by taking the intent the last one started and running it through a full lifecycle in
 * start. State kept across tests: the static backend, and the network saved while offline.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import backend.BackendStandIn;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Base of the job tests: one backend stand-in for the whole run, the app pointed at it, and the
 * moves a user makes (open the launcher, tap, type, follow the screen the app opens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /**
     * Static, so one backend serves every test in the run; tests keep their data apart by signing
     * in distinct phone numbers.
     */
    protected static BackendStandIn backend;

    @Before
    public void startBackend() {
        // The property is set before any activity starts, so the app reads the backend's address
        // from its first request on.
        if (backend == null) {
            backend = BackendStandIn.start(0);
            System.setProperty("inpraise.baseUrl", backend.baseUrl());
        }
    }

    /** Lets the app's requests, their callbacks and the UI work finish. */
    protected static void settle() {
        // Each round advances the main looper by 10 ms of clock, then sleeps 15 real ms for
        // background threads. A round is quiet when the backend's served count is unchanged, the
        // looper is idle and nothing is working. Eight quiet rounds in a row end the wait;
        // otherwise it stops at 500 rounds. Example: a request served in round 3 resets the count,
        // rounds 4 to 11 are quiet, and the loop exits after round 11.
        int quiet = 0;
        int served = -1;
        for (int i = 0; i < 500 && quiet < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The served count catches a request that began and finished between two checks.
            int now = backend.served();
            quiet = now == served && shadowOf(Looper.getMainLooper()).isIdle() && !working() ? quiet + 1 : 0;
            served = now;
        }
    }

    /** An AsyncTask or a request of the app's Retrofit client still under way (however slow the machine). */
    private static boolean working() {
        // AsyncTask's pool is a ThreadPoolExecutor, so its running and queued counts can be read.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        if (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) {
            return true;
        }
        try {
            // The web service is a Retrofit proxy. The Retrofit inside its handler is found by
            // field type, not name, and the OkHttp dispatcher's running and queued calls are
            // counted.
            Object handler = Proxy.getInvocationHandler(CreateRequestEntity.getWebService());
            for (Field f : handler.getClass().getDeclaredFields()) {
                if (f.getType() == Retrofit.class) {
                    f.setAccessible(true);
                    Dispatcher calls = ((OkHttpClient) ((Retrofit) f.get(handler)).callFactory()).dispatcher();
                    return calls.runningCallsCount() + calls.queuedCallsCount() > 0;
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        // A handler with no Retrofit field counts as idle.
        return false;
    }

    /**
     * Waits until the app's requests under way are answered, their callbacks queued on the main
     * thread but not run yet: what the screen does next (leave, be destroyed) comes before them.
     */
    protected static void answered() {
        // Up to 800 rounds of 15 ms. The main looper is never advanced here, so callbacks of
        // answered calls stay queued.
        for (int i = 0; i < 800 && working(); i++) {
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen comes back to the front (its pages ask again) and is left before the answers come. */
    protected static void backThenLeave(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        // Instrumentation does not call onPostResume, so it is called here to finish the resume
        // steps a real return to the screen runs.
        ReflectionHelpers.callInstanceMethod(screen, "onPostResume");
        answered();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        settle();
    }

    /** Turns the device's network off (no active network) or back on (the network it had). */
    protected static void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (off) {
            // Saved only when going offline. Calls must alternate off and on, because a second off
            // in a row would save the null just set.
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(off ? null : network);
    }

    private static NetworkInfo network;

    /** Whether a loading dialog (AVLoadingIndicatorDialog) is still shown. */
    protected static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing is checked because the shown-dialogs list also holds dialogs that have
            // since been dismissed.
            if (d instanceof AVLoadingIndicatorDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The launcher activity of the manifest, as the host starts it. */
    protected static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    protected static Activity start(Intent intent) {
        try {
            // The intent must name its component; the class is loaded from that name.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume until it is visible.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the given one has just started. */
    protected static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    protected static void click(View view) {
        // performClick runs the listener at once; settle then lets what it started finish.
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView {@code id} inside a view (a row, a page, a dialog). */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row view at a position, laid out. */
    protected static View row(RecyclerView list, int position) {
        // A fixed 480 × 8000 layout makes the list bind every row that fits in that height. A
        // position beyond it has no holder and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The list's row whose TextView {@code id} shows exactly {@code text}. */
    protected static View rowWith(RecyclerView list, int id, String text) {
        // Lays out the list again for each row; the first row that matches is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** What the TextView {@code id} shows in each of the list's rows, in order. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /** The activity's fragment of this class (a page, a CustomDialog), or null when none is added. */
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        // The activity must be a FragmentActivity; the first fragment of the class is returned.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The list of one page (fragment) of a screen that holds several. */
    protected static RecyclerView list(Activity activity, Class<? extends Fragment> page) {
        Fragment f = fragment(activity, page);
        assertNotNull("no page " + page.getSimpleName(), f);
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** Me tab ▸ an entry: the screen it opens. */
    protected static Activity fromMe(Activity main, int entry) {
        // The Me tab is opened first so the entry is on screen when tapped.
        click(main, R.id.tab_mine);
        click(main, entry);
        return next(main);
    }

    /** Grants the permissions the screen has just asked for, as the user does in the system dialog. */
    protected static void grantAsked(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for every permission asked.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
    }

    /** Answers the album the screen has just opened with a picked picture: a green 16×16 PNG. */
    protected static void pick(Activity screen, String name) {
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        BufferedImage green = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        // Fills the 256 pixels row by row; for example i = 17 sets x 1, y 1.
        for (int i = 0; i < 256; i++) {
            green.setRGB(i % 16, i / 16, 0x00ff00);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(green, "png", png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The name keeps each picked picture's address distinct; the content resolver serves the
        // PNG bytes for it.
        Uri picked = Uri.parse("content://media/external/images/" + name);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The result goes back to the screen as the answer to the album intent, carrying the
        // picked address.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
    }

    /** The address the screen's WebView (web_view) loaded last. */
    protected static String webUrl(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** Me ▸ 提现: binds an Alipay account and asks to withdraw 10 coins; returns the withdrawal screen. */
    protected static Activity withdrawTen(Activity main) {
        Activity cash = fromMe(main, R.id.tixian);
        // The Alipay account is bound before the amount is chosen and the request sent.
        type(cash, R.id.zhifubaozhanghao, "alipay@example.com");
        type(cash, R.id.zhifubaoname, "张三");
        click(cash, R.id.lijibangding);
        click(cash, R.id.ten_gold_coin);
        click(cash, R.id.cash_with_qu);
        assertEquals("提现申请已提交", toast());
        return cash;
    }

    /**
     * A finger pull on a SmartRefreshLayout, its list scrolled to the top or the end first: down
     * refreshes, up loads more.
     */
    protected static void pull(View view, boolean down) {
        ViewGroup layout = (ViewGroup) view;
        // The last child is taken as the scrolling content.
        View content = layout.getChildAt(layout.getChildCount() - 1);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(down ? 0 : ((RecyclerView) content).getAdapter().getItemCount() - 1);
            settle();
        }
        long t = SystemClock.uptimeMillis();
        // A pull up starts 10 px above the bottom and moves 40 px up in each of ten steps, 400 px
        // in all; a pull down starts at 10 and ends at 410.
        float from = down ? 10 : layout.getHeight() - 10;
        float step = down ? 40 : -40;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
        }
        // The finger lifts 120 ms after it touched, at the last move's position.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, from + 10 * step, 0));
        settle();
    }

    /** Every shown text under a view, one a line: what a person reads on the screen. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden or gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line; the rest are read depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Registers (first time) and logs in through the login screen; returns the user id. */
    protected static String signIn(String phone) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.login_phone, phone);
        click(login, R.id.login_code);
        type(login, R.id.login_sms_code, backend.smsCode(phone));
        // Registers only when the backend does not know the phone yet, so a second sign-in with
        // the same number only logs in.
        if (backend.userId(phone) == null) {
            click(login, R.id.zhuce);
        }
        click(login, R.id.denglu);
        // The user id comes from the backend, not from the app's screens.
        assertNotNull("not logged in", backend.userId(phone));
        return backend.userId(phone);
    }
}
