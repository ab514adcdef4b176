/*
 * Checks the list of tasks the signed-in user has published, its coin-charged refresh and pin
 * actions, and the statistics screen opened from a row. Every task is paid for from the account's
 * coins, so each test first sets a balance of 100. The list shows the newest task first and loads
 * pages of ten, which j21 relies on by publishing eleven tasks.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvato.inpraise.activity.PublicDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;

/** J20–J22: my published tasks (PublicatManagActivity, PublicatManagAdapter) and their statistics. */
public class PublicatManagJobsTest extends ClaimedTaskJobTest {

    @Test
    public void j20_browseMyPublishedTasks() {
        String me = signIn("13730002000");
        backend.setMoney(me, 100);
        Activity main = launch();
        publish(main, R.id.baoyin_guanzhu, "https://v.example/j20 甲", "j20 甲", null, "5", "10", false);
        publish(main, R.id.baoyin_guanzhu, "https://v.example/j20 乙", "j20 乙", null, "4", "2", false);
        RecyclerView list = myPublished(main);
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: 乙, published last, is row 0.
        assertEquals("j20 乙", text(row(list, 0), R.id.manag_rendes));
        View row = row(list, 1);
        assertEquals("进行中", text(row, R.id.manag_wancheng));
        assertEquals("爆音关注", text(row, R.id.manag_type));
        assertEquals("j20 甲", text(row, R.id.manag_rendes));
        // 10 coins spread over 5 units gives a unit price of 2.0, and all 5 of 5 units are still
        // unclaimed.
        assertEquals("2.0", text(row, R.id.manag_jine));
        // The count text is split over two views, so the two are joined before comparing.
        assertEquals("任务数量：5/5", text(row, R.id.manag_left_number) + text(row, R.id.manag_right_number));
    }

    @Test
    public void j21_refreshAndPin() {
        String me = signIn("13730002100");
        backend.setMoney(me, 100);
        Activity main = launch();
        publish(main, R.id.baoyin_guanzhu, "https://v.example/j21 任务", "j21 任务", null, "5", "10", false);
        for (int i = 1; i <= 10; i++) {
            publish(main, R.id.huoshan_guanzhu, "https://v.example/j21 " + i, "j21 任务" + i, null, "1", "2", false);
        }
        RecyclerView list = myPublished(main);
        // offline, a load-more gives up at once: no loading dialog left, page 2 still next
        offline(true);
        pull((View) list.getParent(), false);
        assertFalse(loading());
        offline(false);
        // the oldest task is on page 2; each reload after 刷新 or 置顶 shows page 1 again
        pull((View) list.getParent(), false);
        click(rowWith(list, R.id.manag_rendes, "j21 任务").findViewById(R.id.manag_shuaxin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.question_confirm));
        assertEquals("刷新成功，扣除2金币", toast());
        // The refresh takes the 2 coins named in the toast, so the balance goes from 67 to 65; the
        // pin below takes another 2, leaving 63.
        assertEquals(65.0, (double) backend.user(me).get("umoney"), 0.001);
        // After the action the list reloads page 1 alone and keeps no rows from page 2.
        assertEachOnce(list);
        pull((View) list.getParent(), false);
        click(rowWith(list, R.id.manag_rendes, "j21 任务").findViewById(R.id.manag_zhiding));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.question_confirm));
        assertEquals("置顶成功，扣除2金币", toast());
        assertEquals(63.0, (double) backend.user(me).get("umoney"), 0.001);
        assertEachOnce(list);
        // Reloads must not add more item decorations: exactly one remains however often the list
        // is rebuilt.
        assertEquals(1, list.getItemDecorationCount());
    }

    /** The list holds page 1 alone: ten rows, no task twice. */
    private static void assertEachOnce(RecyclerView list) {
        // If a task were shown twice, the set of titles would be smaller than the list.
        List<String> titles = texts(list, R.id.manag_rendes);
        assertEquals(titles.toString(), 10, titles.size());
        assertEquals(titles.toString(), 10, new HashSet<>(titles).size());
    }

    @Test
    public void j22_statistics() {
        String me = signIn("13730002200");
        backend.setMoney(me, 100);
        publish(launch(), R.id.baoyin_guanzhu, "https://v.example/j22 任务", "j22 任务", null, "5", "10", false);
        signIn("13730002201");
        // Two other accounts each claim one unit, so two are in progress and 5 − 2 = 3 remain.
        claim("j22 任务");
        signIn("13730002202");
        claim("j22 任务");

        signIn("13730002200");
        Activity main = launch();
        click(rowWith(myPublished(main), R.id.manag_rendes, "j22 任务").findViewById(R.id.publicat_manag));
        Activity details = next(main);
        assertTrue(details instanceof PublicDetailsActivity);
        assertEquals("正在进行：2", text(details, R.id.jinxingzhong));
        assertEquals("3", text(details, R.id.manag_right_number));
        assertEquals("已经通过：0", text(details, R.id.yitongguo));
        // The two claims each went through the task's details screen, which the statistics count
        // as two views.
        assertEquals("浏览次数：2", text(details, R.id.liulanqici));
    }
}
