/*
 * Tests the hall tab: the paged task list, the marquee text, the once-a-day sign-in, the beginner
 * guide and the 头条 zone. The list and zone tests share eleven 头条 tasks that are published only
 * once, because the backend lives for the whole run. With a page size of ten, eleven tasks make
 * the first page full and the second hold one. That is enough to catch a lost or doubled page
 * after refreshes, load-mores, returns to the screen and an offline attempt.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** The task hall tab: J4 list, J5 marquee, J6 daily sign-in, J7 guide, J8 platform zone. */
public class HallJobsTest extends ClaimedTaskJobTest {

    /**
     * Titles of the eleven shared tasks, filled in by elevenTasks.
     */
    private static final String[] ZONE = new String[11];
    /**
     * Static like the backend, so the tasks are published once per run; publishing again would
     * list each title twice and fail assertElevenOnce.
     */
    private static boolean zonePublished;

    /** Publishes 头条关注 tasks (2 × 1 coin) through Publish tab ▸ 头条关注 ▸ 发布, as this user given coins. */
    static void publishToutiao(String phone, boolean senior, String... titles) {
        // 1000 coins is far more than the two coins each task costs.
        backend.setMoney(signIn(phone), 1000);
        Activity main = launch();
        for (String title : titles) {
            publish(main, R.id.toutiao_guanzhu, "https://www.toutiao.com/" + title, title, null, "2", "2", senior);
        }
    }

    /** Eleven 头条 tasks, one more than a page of the hall and of the 头条 zone. */
    private static void elevenTasks() {
        if (!zonePublished) {
            for (int i = 0; i < 11; i++) {
                ZONE[i] = "t1 zone " + i;
            }
            publishToutiao("13710000001", false, ZONE);
            zonePublished = true;
        }
    }

    /** Each of the eleven titles is listed exactly once. */
    private static void assertElevenOnce(RecyclerView list) {
        // A count of exactly one catches both a missing title and a page that was appended twice.
        List<String> shown = texts(list, R.id.hall_item_name);
        for (String title : ZONE) {
            assertEquals(title, 1, Collections.frequency(shown, title));
        }
    }

    @Test
    public void j4_hallListRefreshAndLoadMore() {
        elevenTasks();
        Activity main = launch();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View refresh = main.findViewById(R.id.refreshLayout);
        // Ten of the eleven tasks: the first page.
        assertEquals(10, list.getAdapter().getItemCount());
        pull(refresh, false);
        assertElevenOnce(list);
        // A pull down goes back to page one, so the list holds ten again.
        pull(refresh, true);
        assertEquals(10, list.getAdapter().getItemCount());
        // After a load-more, going to another screen and back reloads page 1 instead of appending page 2 again.
        pull(refresh, false);
        click(main, R.id.xxszn);
        next(main).finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        settle();
        // Ten, not eleven: the return reloaded page one.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void j5_marqueeShowsAnnouncements() {
        Activity main = launch();
        assertEquals("新用户注册即有200信誉分，信誉分高于150分即可领取和发布任务。  每天签到一次，信誉分加2分。  "
                + "开通会员后提交的任务2小时内审核，月卡20金币、季卡55金币、年卡198金币。  ", text(main, R.id.paomadeng_news));
    }

    @Test
    public void j6_dailySignInOncePerDay() {
        String id = signIn("13710000002");
        Activity main = launch();
        ImageView qiandao = main.findViewById(R.id.qiandao);
        // The icon is identified by the drawable resource it was created from.
        assertEquals(R.mipmap.weiqiandao, shadowOf(qiandao.getDrawable()).getCreatedFromResId());
        click(qiandao);
        assertEquals("签到信用分加2分", toast());
        assertEquals(R.mipmap.qiandao, shadowOf(qiandao.getDrawable()).getCreatedFromResId());
        // New users start at 200, and the sign-in adds 2, giving 202; the second tap below must
        // leave it unchanged.
        assertEquals(202, backend.user(id).get("credibility"));
        click(qiandao);
        assertEquals("今日已签到", toast());
        assertEquals(202, backend.user(id).get("credibility"));
    }

    @Test
    public void j6_hallLeftBeforeUserStatus() {
        signIn("13710000003");
        Activity main = launch();
        // Passes if the hall's late answers reach a destroyed screen without throwing.
        backThenLeave(main); // the hall asks again
    }

    @Test
    public void j7_beginnerGuidePage() {
        Activity main = launch();
        click(main, R.id.xxszn);
        Activity guide = next(main);
        assertEquals("新手指南", text(guide, R.id.title));
        assertEquals(backend.baseUrl() + "about.html", webUrl(guide));
    }

    @Test
    public void j8_toutiaoZonePaged() {
        elevenTasks();
        Activity main = launch();
        click(main, R.id.toutiao);
        Activity zone = next(main);
        assertEquals("头条专区", text(zone, R.id.datingbg));
        RecyclerView list = zone.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        pull(zone.findViewById(R.id.smartrefresjlayout), false);
        assertElevenOnce(list);
        for (String type : texts(list, R.id.hall_item_type)) {
            assertTrue(type, type.startsWith("头条"));
        }
        // offline, a load-more gives up at once: no loading dialog left, no page skipped after
        pull(zone.findViewById(R.id.smartrefresjlayout), true);
        offline(true);
        pull(zone.findViewById(R.id.smartrefresjlayout), false);
        assertFalse(loading());
        offline(false);
        pull(zone.findViewById(R.id.smartrefresjlayout), false);
        // Still each title once: the failed offline attempt did not move the page on, so page two
        // was fetched rather than skipped.
        assertElevenOnce(list);
    }
}
