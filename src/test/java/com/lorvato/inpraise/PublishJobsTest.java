/*
 * Checks the publish side: every task-type button opens the publish form with its own type, the
 * form's price rules and coin deduction, and the form's tutorial link. TYPE_BUTTONS and TYPES are
 * parallel arrays, where index i pairs a button with the label its form must receive. Adding a
 * type therefore means adding it to both arrays at the same position.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorvato.inpraise.activity.CourseActivity;
import com.lorvato.inpraise.activity.PublishingTasksActivity;

import org.junit.Test;

/** J17–J19: the publish tab, the publish form and its tutorial. */
public class PublishJobsTest extends ClaimedTaskJobTest {

    private static final int[] TYPE_BUTTONS = {R.id.baoyin_guanzhu, R.id.baoyin_dianzan, R.id.baoyin_pinglun,
            R.id.baoyin_taocan, R.id.baoyin_zhiding_pinglun_dianzan, R.id.baoyin_zhiding_pinglun_huifu,
            R.id.baoyin_yinyue_pai_tongkuan, R.id.baoyin_fenxiang, R.id.kuaishou_dianzai, R.id.kuaishou_guanzhu,
            R.id.kuaishou_pinglun, R.id.kuaishou_taocan, R.id.kuaishou_zhiding_pinglun_dianzan,
            R.id.kuaishou_zhiding_pinglun_huifu, R.id.huoshan_dianzai, R.id.huoshan_fenxiang, R.id.huoshan_guanzhu,
            R.id.huoshan_pinglun, R.id.huoshan_taocan, R.id.xiaohongshu_guanzhu, R.id.xiaohongshu_dianzan,
            R.id.xiaohongshu_shoucang, R.id.xiaohongshu_pinglun, R.id.xiaohongshu_taocan, R.id.toutiao_guanzhu,
            R.id.toutiao_dianzan, R.id.toutiao_shoucang, R.id.toutiao_pinglun, R.id.toutiao_taocan};
    /**
     * Splitting on commas gives 29 labels, one for each of the 29 buttons in TYPE_BUTTONS.
     */
    private static final String[] TYPES = ("爆音关注,爆音点赞,爆音评论,爆音套餐,爆音指定评论点赞,爆音指定评论回复,音乐拍同款,爆音分享,"
            + "快手点赞,快手关注,快手评论,快手套餐,快手指定评论点赞,快手指定评论回复,火山点赞,火山分享,火山关注,火山评论,火山套餐,"
            + "小红书关注,小红书点赞,小红书收藏,小红书评论,小红书套餐,头条关注,头条点赞,头条收藏,头条评论,头条套餐").split(",");

    @Test
    public void j17_chooseTaskType() {
        Activity main = launch();
        for (int i = 0; i < TYPE_BUTTONS.length; i++) {
            Activity form = publishForm(main, TYPE_BUTTONS[i]);
            assertTrue(form instanceof PublishingTasksActivity);
            // The label reaches the form as the title_biaoti extra.
            assertEquals(TYPES[i], form.getIntent().getStringExtra("title_biaoti"));
            // the form knows the type: the backend answered its minimum price
            assertTrue(TYPES[i], text(form, R.id.meidanzuidi).matches("单价必须大于[0-9.]+金币"));
            // The reward type field must be filled as well.
            assertFalse(text(form, R.id.xuanshang_type).isEmpty());
        }
    }

    @Test
    public void j18_publishTaskAndPriceUnderMinimumRefused() {
        String me = signIn("13730001801");
        backend.setMoney(me, 100);
        Activity main = launch();
        // 10 units for 4 coins in total gives 0.40 a unit.
        Activity form = taskForm(main, R.id.baoyin_zhiding_pinglun_dianzan, "https://v.example/j18", "j18 指定评论",
                "第一条评论", "10", "4", true);
        // 0.40 a task is under the minimum 0.5: no publish button, a warning instead
        assertEquals(View.GONE, form.findViewById(R.id.task_fabu).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.task_fabuwei).getVisibility());
        assertEquals("单价必须大于0.5金币", text(form, R.id.meidanzuidi));
        // Tapping the warning button publishes nothing, so the balance stays at 100.
        click(form, R.id.task_fabuwei);
        assertEquals(100.0, (double) backend.user(me).get("umoney"), 0.001);
        // a count of 0 gives no price: still no publish button
        type(form, R.id.xuanshang_number_edit, "0");
        type(form, R.id.zonggongjinbi_edit, "20");
        assertEquals(View.GONE, form.findViewById(R.id.task_fabu).getVisibility());
        // The count is set back to 10 before the valid total is typed.
        type(form, R.id.xuanshang_number_edit, "10");

        type(form, R.id.zonggongjinbi_edit, "20");
        // 20 coins over 10 units is 2.00 a unit, and the total to be charged is shown as 28.60.
        assertEquals("2.00金币", text(form, R.id.zongjinbi_number));
        assertEquals("28.60", text(form, R.id.zongjinbi));
        click(form, R.id.task_fabu);
        assertEquals("发布成功", toast());
        assertTrue(form.isFinishing());
        // The balance drops by exactly the shown total: 100 − 28.60 = 71.4.
        assertEquals(71.4, (double) backend.user(me).get("umoney"), 0.001);

        // The new task then appears among the user's published tasks with its type label.
        View row = rowWith(myPublished(main), R.id.manag_rendes, "j18 指定评论");
        assertEquals("爆音指定评论点赞", text(row, R.id.manag_type));
    }

    @Test
    public void j19_readTutorial() {
        Activity form = publishForm(launch(), R.id.kuaishou_guanzhu);
        click(form, R.id.binding_page_jiaocheng);
        Activity course = next(form);
        assertTrue(course instanceof CourseActivity);
        // The kuaishou_guanzhu form's tutorial opens CourseActivity on course/kuaishou.html from
        // the backend's base URL.
        assertEquals(backend.baseUrl() + "course/kuaishou.html", webUrl(course));
    }
}
