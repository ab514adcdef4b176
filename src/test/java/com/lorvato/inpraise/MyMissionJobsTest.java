package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.lorvato.inpraise.activity.fragment.renwu.AdoptedFragment;
import com.lorvato.inpraise.activity.fragment.renwu.AuditProgressFragment;
import com.lorvato.inpraise.activity.fragment.renwu.FailedPassFragment;
import com.lorvato.inpraise.activity.fragment.renwu.HaveHandFragment;

import org.junit.Test;

/** J14 my tasks by state, J15 give up, J16 my task details (MyMissionActivity and its pages). */
public class MyMissionJobsTest extends ClaimedTaskJobTest {

    @Test
    public void j14_myTasksByStateWithCountdowns() {
        String publisher = "13720001401";
        String worker = "13720001402";
        String[] titles = {"t2-j14 进行中", "t2-j14 审核中", "t2-j14 已通过", "t2-j14 未通过"};
        backend.setMoney(signIn(publisher), 100);
        for (String title : titles) {
            publish(R.id.huoshan_guanzhu, title, null);
        }
        signIn(worker);
        for (int i = 0; i < 4; i++) {
            Activity details = claim(titles[i]);
            if (i > 0) {
                click(details, R.id.tijiaorenwu);
                Activity submission = next(details);
                submitProof(submission);
                if (i == 2) {
                    // the 24 h review window has run out: the submission passes by itself
                    backend.backdateClaim(submission.getIntent().getStringExtra("iddd"), 25 * 60 * 60 * 1000L);
                }
            }
        }
        reject(publisher, titles[3], "没有关注");

        signIn(worker);
        Activity mine = myTasks();
        int[] tabs = {R.id.jinxingzhong, R.id.shenhezhong, R.id.yitongguo, R.id.weitongguo};
        Class<?>[] pages = {HaveHandFragment.class, AuditProgressFragment.class, AdoptedFragment.class, FailedPassFragment.class};
        // the row's end: countdown to claim + 1 h, to submission + 24 h, or the reason
        String[] shown = {"剩余时间：\n00:5\\d:\\d\\d\n放弃任务\n提交任务\n", "剩余时间：\n23:5\\d:\\d\\d\n审核中\n",
                "具体原因：\n任务自动通过\n已通过\n", "具体原因：\n没有关注\n重新提交\n"};
        for (int p = 0; p < 4; p++) {
            click(mine, tabs[p]);
            String row = screenText(rowWith(page(mine, pages[p]), titles[p]));
            String all = screenText(page(mine, pages[p]));
            for (int t = 0; t < 4; t++) {
                assertEquals(titles[t] + " on page " + p, p == t, all.contains(titles[t]));
            }
            assertTrue(row, row.matches("(?s).*" + shown[p]));
        }
    }

    @Test
    public void j15_giveUpClaimedTask() {
        String title = "t2-j15 火山点赞";
        backend.setMoney(signIn("13720001501"), 100);
        publish(R.id.huoshan_dianzai, title, null);
        signIn("13720001502");
        claim(title);
        Activity mine = myTasks();
        click(rowWith(page(mine, HaveHandFragment.class), title).findViewById(R.id.mission_fangqi));
        assertTrue(mine.isFinishing());
        // the slot is free again: the task is back in the hall with its one unit
        Activity hall = launch();
        assertTrue(screenText(rowWith(hall.findViewById(R.id.recyclerView), title)).contains("剩余数量1/1"));
    }

    @Test
    public void j16_viewMyClaimedTask() {
        String title = "t2-j16 指定评论点赞";
        backend.setMoney(signIn("13720001601"), 100);
        publish(R.id.baoyin_zhiding_pinglun_dianzan, title, "第二条评论：好听");
        signIn("13720001602");
        claim(title);
        Activity mine = myTasks();
        click(rowWith(page(mine, HaveHandFragment.class), title));
        Activity details = next(mine);
        assertEquals("爆音指定评论点赞", text(details, R.id.mission_details_type));
        assertEquals(title, text(details, R.id.mission_details_des));
        assertEquals("第二条评论：好听", text(details, R.id.zhidingrenxinxi));
        assertEquals(View.VISIBLE, details.findViewById(R.id.zhidingrenxinxi).getVisibility());
        assertEquals("https://v.example.com/" + title, text(details, R.id.lianjiee));
        assertEquals("0/1", text(details, R.id.mission_details_number));
        assertEquals(View.VISIBLE, details.findViewById(R.id.lijibaoming).getVisibility());
        assertTrue(shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("course/baoyin.html"));
    }
}
