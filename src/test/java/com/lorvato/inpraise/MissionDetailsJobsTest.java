/*
 * Takes a published 头条 task from the hall to its details screen under three accounts, then claims
 * it and uses its link. ClaimedTaskJobTest supplies claim, hallRow and myTasks, and
 * HallJobsTest.publishToutiao seeds the tasks, each test under its own phone numbers. Started
 * activities are read from the Robolectric shadow queue, so the order of getNextStartedActivity
 * calls matters: an intent left unread would be picked up by a later check.
 */
package com.lorvato.inpraise;

import static com.lorvato.inpraise.HallJobsTest.publishToutiao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvato.inpraise.activity.MemberCenterActivity;
import com.lorvato.inpraise.activity.MissionDetailsActivity;
import com.lorvato.inpraise.activity.fragment.renwu.HaveHandFragment;
import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Task details from the hall: J9 view (login and credibility gates), J10 claim, J11 copy and open the link. */
public class MissionDetailsJobsTest extends ClaimedTaskJobTest {

    @Test
    public void j9_detailsBehindLoginAndCredibility() {
        publishToutiao("13710001001", false, "t1 details");
        Activity main = launch();
        click(main, R.id.tab_mine);
        click(main, R.id.tuichu);
        // Drains the login screen that logging out started, so the next check sees only the intent
        // from tapping the row.
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.tab_hall);
        click(hallRow(main, "t1 details"));
        assertEquals("您还未登录，请登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A credibility of 150 is refused, while the default 200 of the next account passes; the
        // refusal only shows a toast and starts nothing, so the queue is empty.
        backend.setCredibility(signIn("13710001003"), 150);
        main = launch();
        click(hallRow(main, "t1 details"));
        assertEquals("您的信誉值极低", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        signIn("13710001002");
        main = launch();
        click(hallRow(main, "t1 details"));
        Activity details = next(main);
        assertEquals(MissionDetailsActivity.class, details.getClass());
        assertEquals("t1 details", text(details, R.id.mission_details_des));
        assertEquals("头条关注", text(details, R.id.mission_details_type));
        assertEquals("发布人:用户1001", text(details, R.id.mission_details_faburen));
        assertEquals("1.0", text(details, R.id.mission_details_jine));
        // Reads as remaining units over total: 2/2, because nobody has claimed yet.
        assertEquals("2/2", text(details, R.id.mission_details_number));
        assertEquals("https://www.toutiao.com/t1 details", text(details, R.id.lianjiee));
        // The tutorial web view follows the task's platform, so a 头条 task loads
        // course/toutiao.html from the backend's base URL.
        assertEquals(backend.baseUrl() + "course/toutiao.html", webUrl(details));
    }

    @Test
    public void j10_claimAndMembershipDialog() {
        publishToutiao("13710001011", false, "t1 claim");
        // The second task is published with the last flag set to true; signing up for it is
        // expected to raise a dialog for this non-member.
        publishToutiao("13710001011", true, "t1 senior");
        signIn("13710001012");
        Activity details = claim("t1 claim");
        // After a claim, the sign-up button is hidden and the submit and copy controls appear.
        assertEquals(View.GONE, details.findViewById(R.id.lijibaoming).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tijiaorenwu).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.fuzhiiiiii).getVisibility());

        Activity main = launch();
        click(hallRow(main, "t1 senior"));
        Activity senior = next(main);
        click(senior, R.id.lijibaoming);
        click(fragment(senior, CustomDialog.class).getView().findViewById(R.id.tv_confirm));
        // Confirming the dialog leads to the member centre instead of claiming the task.
        assertEquals(MemberCenterActivity.class, next(senior).getClass());
    }

    @Test
    public void j11_copyAndOpenTaskLink() {
        publishToutiao("13710001021", false, "t1-link");
        signIn("13710001022");
        Activity details = claim("t1-link");
        click(details, R.id.fuzhilianjiedakai);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.toutiao.com/t1-link", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying puts the link on the clipboard and also starts a VIEW intent for the same URL.
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://www.toutiao.com/t1-link"), open.getData());
    }

    @Test
    public void j10_j11_signUpUnloadedAndLinkNoAppOpens() {
        // a share text with the link in it: no installed app opens it, on either details screen
        backend.setMoney(signIn("13710001031"), 100);
        // The link field holds share text with the URL inside it, not a bare URL.
        publish(launch(), R.id.toutiao_guanzhu, "复制此链接 https://m.toutiao.com/t1-share", "t1 share", null, "2", "2", false);
        signIn("13710001032");
        Activity main = launch();
        click(hallRow(main, "t1 share"));
        // The details screen is created while offline, so its task request fails and the screen
        // holds no task.
        offline(true);
        Activity details = next(main);
        offline(false);
        // the task never loaded: signing up does nothing, and nothing fails in the background
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        // Background exceptions are collected instead of thrown during the sign-up click, and the
        // old handler is put back straight after; an empty list, printed as [], means nothing
        // failed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        click(details, R.id.lijibaoming);
        Thread.setDefaultUncaughtExceptionHandler(was);
        assertEquals("[]", crashes.toString());

        Activity claimed = claim("t1 share");
        // checkActivities(true) makes starting an activity fail when no activity matches the
        // intent. None matches this VIEW intent, so the app falls back to a toast saying the link
        // was copied but can't be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(claimed, R.id.fuzhilianjiedakai);
        assertEquals("链接已复制，无法直接打开", toast());
        // The same fallback is checked on the details screen opened from the 进行中 page of my tasks.
        Activity mine = myTasks();
        click(rowWith(list(mine, HaveHandFragment.class), R.id.mission_des, "t1 share"));
        click(next(mine), R.id.fuzhilianjiedakai);
        assertEquals("链接已复制，无法直接打开", toast());
    }
}
