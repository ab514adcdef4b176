/*
 * Drives the my-tasks screen and its four state pages (in progress, under review, passed, failed).
 * One publisher posts the tasks, and one worker claims, submits, has them rejected, or has time
 * moved on. Time is moved by backdating claims on the backend, not by waiting. tabs, pages, titles
 * and the expected row endings are indexed together, so index p of each must name the same state.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorvato.inpraise.activity.fragment.renwu.AdoptedFragment;
import com.lorvato.inpraise.activity.fragment.renwu.AuditProgressFragment;
import com.lorvato.inpraise.activity.fragment.renwu.FailedPassFragment;
import com.lorvato.inpraise.activity.fragment.renwu.HaveHandFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** J14 my tasks by state, J15 give up, J16 my task details (MyMissionActivity and its pages). */
public class MyMissionJobsTest extends ClaimedTaskJobTest {

    @Test
    public void j14_myTasksByStateWithCountdowns() {
        String publisher = "13720001401";
        String worker = "13720001402";
        String[] titles = {"t2-j14 进行中", "t2-j14 审核中", "t2-j14 已通过", "t2-j14 未通过"};
        backend.setMoney(signIn(publisher), 100);
        for (String title : titles) {
            publish(launch(), R.id.huoshan_guanzhu, "https://v.example.com/" + title, title, null, "1", "2", false);
        }
        signIn(worker);
        // Only the first title stays merely claimed; the loop below claims and hands in the other
        // three, one title per state page.
        claim(titles[0]);
        for (int i = 1; i < 4; i++) {
            // submitProof returns the claim id, which lets the backend backdate that claim.
            String claimId = submitProof(submission(titles[i]));
            if (i == 2) {
                // the 24 h review window has run out: the submission passes by itself
                backend.backdateClaim(claimId, 25 * 60 * 60 * 1000L);
            }
        }
        // The fourth submission is rejected with a reason, and the 未通过 row must show that reason.
        reject(publisher, titles[3], "没有关注");

        signIn(worker);
        Activity mine = myTasks();
        int[] tabs = {R.id.jinxingzhong, R.id.shenhezhong, R.id.yitongguo, R.id.weitongguo};
        List<Class<? extends Fragment>> pages = Arrays.asList(HaveHandFragment.class, AuditProgressFragment.class,
                AdoptedFragment.class, FailedPassFragment.class);
        // the row's end: countdown to claim + 1 h, to submission + 24 h, or the reason
        String[] shown = {"剩余时间：\n00:5\\d:\\d\\d\n放弃任务\n提交任务\n", "剩余时间：\n23:5\\d:\\d\\d\n审核中\n",
                "具体原因：\n任务自动通过\n已通过\n", "具体原因：\n没有关注\n重新提交\n"};
        for (int p = 0; p < 4; p++) {
            click(mine, tabs[p]);
            String row = screenText(rowWith(list(mine, pages.get(p)), R.id.mission_des, titles[p]));
            String all = screenText(list(mine, pages.get(p)));
            for (int t = 0; t < 4; t++) {
                // Each title must appear on its own page and on no other; p == t is the expected
                // presence.
                assertEquals(titles[t] + " on page " + p, p == t, all.contains(titles[t]));
            }
            // (?s) lets .* span the newlines that join the row's texts, so only the end of the row
            // is matched.
            assertTrue(row, row.matches("(?s).*" + shown[p]));
        }

        // the publisher has claimed nothing: each page keeps its note
        signIn(publisher);
        Activity none = myTasks();
        String[] notes = {"暂无进行中的任务", "暂无审核中的任务", "暂无已通过的任务", "暂无未通过的任务"};
        for (int p = 0; p < 4; p++) {
            click(none, tabs[p]);
            // With no claims, each page shows its own empty note instead of rows.
            String page = screenText(fragment(none, pages.get(p)).getView());
            assertTrue(page, page.contains(notes[p]));
        }
    }

    @Test
    public void j14_expiredTaskShowsNoOtherRowsCountdown() {
        String[] titles = {"t2-j14 计时", "t2-j14 超时"};
        backend.setMoney(signIn("13720001403"), 100);
        for (String title : titles) {
            publish(launch(), R.id.huoshan_guanzhu, "https://v.example.com/" + title, title, null, "1", "2", false);
        }
        signIn("13720001404");
        claim(titles[0]);
        Activity mine = myTasks(); // one row, its countdown running
        // a newer claim whose hour has run out: the refresh binds it first, into that row's holder
        backend.backdateClaim(submission(titles[1]).getIntent().getStringExtra("iddd"), 2 * 60 * 60 * 1000L);
        // pull with true refreshes the list; with false, as used elsewhere, it loads more.
        pull(fragment(mine, HaveHandFragment.class).getView().findViewById(R.id.smartrefresjlayout), true);
        View expired = rowWith(list(mine, HaveHandFragment.class), R.id.mission_des, titles[1]);
        // The expired row must read 00:00:00 and must not show the countdown of the row its holder
        // had bound before.
        assertEquals("00:00:00", text(expired, R.id.rush_buy));
    }

    @Test
    public void j14_myTasksOfflineEmptiedAndLeftEarly() {
        String title = "t2-j14 再查";
        backend.setMoney(signIn("13720001405"), 100);
        publish(launch(), R.id.huoshan_guanzhu, "https://v.example.com/" + title, title, null, "1", "2", false);
        signIn("13720001406");
        Activity details = claim(title);
        Activity mine = myTasks();
        RecyclerView list = list(mine, HaveHandFragment.class);
        offline(true);
        pull((View) list.getParent(), false); // load more without a network: nothing asked, page kept
        assertFalse(loading());
        // page stays 1: the failed load-more must not advance the fragment's page counter, or the
        // next load would skip a page.
        assertEquals(1, (int) ReflectionHelpers.getField(fragment(mine, HaveHandFragment.class), "page"));
        offline(false);
        // the task handed in: a refresh of 进行中 finds none and the row goes
        click(details, R.id.tijiaorenwu);
        // Handing in the claimed task moves it out of 进行中, so the refresh below must drop its row.
        submitProof(next(details));
        pull((View) list.getParent(), true);
        assertFalse(screenText(list).contains(title));

        // 未通过 opens two new pages that ask; the screen is left before their answers come
        mine.findViewById(R.id.weitongguo).performClick();
        answered();
        // The activity is destroyed between the tab click and settle, so the replies for the new
        // pages arrive after the screen is gone; the test only requires that this throws nothing.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(mine);
        settle();
    }

    @Test
    public void j15_giveUpClaimedTask() {
        String title = "t2-j15 火山点赞";
        backend.setMoney(signIn("13720001501"), 100);
        publish(launch(), R.id.huoshan_dianzai, "https://v.example.com/" + title, title, null, "1", "2", false);
        signIn("13720001502");
        claim(title);
        Activity mine = myTasks();
        View giveUp = rowWith(list(mine, HaveHandFragment.class), R.id.mission_des, title).findViewById(R.id.mission_fangqi);
        offline(true);
        click(giveUp); // no network: the app offers its settings and leaves no loading dialog up
        // Offline, the give-up click neither leaves a loading dialog up nor closes the screen.
        assertFalse(loading() || mine.isFinishing());
        offline(false);
        click(giveUp);
        // Online, giving up closes the screen.
        assertTrue(mine.isFinishing());
        // the slot is free again: the task is back in the hall with its one unit
        assertTrue(screenText(hallRow(launch(), title)).contains("剩余数量1/1"));
    }

    @Test
    public void j16_viewMyClaimedTask() {
        String title = "t2-j16 指定评论点赞";
        backend.setMoney(signIn("13720001601"), 100);
        publish(launch(), R.id.baoyin_zhiding_pinglun_dianzan, "https://v.example.com/" + title, title, "第二条评论：好听", "1", "2", false);
        signIn("13720001602");
        claim(title);
        Activity mine = myTasks();
        click(rowWith(list(mine, HaveHandFragment.class), R.id.mission_des, title));
        Activity details = next(mine);
        // The type label follows the button used to publish: baoyin_zhiding_pinglun_dianzan reads
        // 爆音指定评论点赞.
        assertEquals("爆音指定评论点赞", text(details, R.id.mission_details_type));
        assertEquals(title, text(details, R.id.mission_details_des));
        // The designated-comment text given at publish is shown and made visible for this type.
        assertEquals("第二条评论：好听", text(details, R.id.zhidingrenxinxi));
        assertEquals(View.VISIBLE, details.findViewById(R.id.zhidingrenxinxi).getVisibility());
        assertEquals("https://v.example.com/" + title, text(details, R.id.lianjiee));
        // 0/1: the one unit published with a count of 1 is taken by this claim.
        assertEquals("0/1", text(details, R.id.mission_details_number));
        assertEquals(View.VISIBLE, details.findViewById(R.id.lijibaoming).getVisibility());
        // A 爆音 task loads the course/baoyin.html tutorial.
        assertTrue(webUrl(details).endsWith("course/baoyin.html"));
    }
}
