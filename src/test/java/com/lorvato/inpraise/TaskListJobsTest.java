package com.lorvato.inpraise;

import static com.lorvato.inpraise.PublishJobsTest.myPublished;
import static com.lorvato.inpraise.PublishJobsTest.publish;
import static com.lorvato.inpraise.PublishJobsTest.rowWith;
import static com.lorvato.inpraise.PublishJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.lorvato.inpraise.activity.PostterAcRenWutivity;
import com.lorvato.inpraise.activity.TaskListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

/** J23–J25: the submissions of a published task (TaskListActivity, TaskListAdapter, GridAdapter). */
public class TaskListJobsTest extends JobTest {

    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk"
            + "+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    @Test
    public void j23_approveOneAndRejectOneWithReason() {
        String owner = signIn("13730002300");
        backend.setMoney(owner, 100);
        publish(launch(), "j23 任务", "5", "10");
        backend.setMoney(signIn("13730002301"), 20);
        Activity main = launch();
        click(main, R.id.tab_mine);
        click(main, R.id.huiyuantequan);
        click(next(main), R.id.lijikaitong);
        String memberClaim = submitProof("13730002301", "j23 任务");
        submitProof("13730002302", "j23 任务");
        submitProof("13730002303", "j23 任务");

        signIn("13730002300");
        TaskListActivity list = submissions(launch(), "j23 任务");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, rowWith(rows, R.id.task_list_des_juti, "用户2301").findViewById(R.id.mine_huangguan).getVisibility());
        assertEquals(View.GONE, rowWith(rows, R.id.task_list_des_juti, "用户2302").findViewById(R.id.mine_huangguan).getVisibility());
        // the member's 2-hour review window passes; a refresh binds the non-member into the member's row
        backend.backdateClaim(memberClaim, 3 * 60 * 60 * 1000L);
        pull(list.findViewById(R.id.smartrefresjlayout), true);
        View first = row(rows, 0);
        assertEquals("用户2302", shown(first, R.id.task_list_des_juti));
        assertEquals(View.GONE, first.findViewById(R.id.mine_huangguan).getVisibility());

        click(first.findViewById(R.id.task_list_des_tongguo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.question_confirm));
        assertEquals("审核通过", toast());
        assertTrue(list.isFinishing());
        assertEquals(2.0, (double) backend.user(backend.userId("13730002302")).get("umoney"), 0.001);

        list = submissions(launch(), "j23 任务");
        click(rowWith(list.findViewById(R.id.recyclerView), R.id.task_list_des_juti, "用户2303").findViewById(R.id.task_list_des_butongguo));
        View reason = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("BaseDialog")).getView();
        click(reason.findViewById(R.id.tv_confirm));
        assertEquals("请输入不通过理由", toast());
        ((EditText) reason.findViewById(R.id.weitongguo_edit)).setText("截图不清楚");
        click(reason.findViewById(R.id.tv_confirm));
        assertEquals("已驳回", toast());
        assertTrue(list.isFinishing());
        assertEquals(0, ((RecyclerView) submissions(launch(), "j23 任务").findViewById(R.id.recyclerView))
                .getAdapter().getItemCount());
    }

    @Test
    public void j24_approveAllLoaded() {
        String owner = signIn("13730002400");
        backend.setMoney(owner, 100);
        publish(launch(), "j24 任务", "5", "10");
        submitProof("13730002401", "j24 任务");
        submitProof("13730002402", "j24 任务");

        signIn("13730002400");
        TaskListActivity list = submissions(launch(), "j24 任务");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        click(list, R.id.lijishenhe);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.question_confirm));
        assertEquals("已全部通过", toast());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, rows.getChildCount());
        assertEquals(2.0, (double) backend.user(backend.userId("13730002402")).get("umoney"), 0.001);
    }

    @Test
    public void j25_proofImageFullSize() {
        String owner = signIn("13730002500");
        backend.setMoney(owner, 100);
        publish(launch(), "j25 任务", "5", "10");
        submitProof("13730002501", "j25 任务");

        signIn("13730002500");
        TaskListActivity list = submissions(launch(), "j25 任务");
        GridView grid = row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.gridview);
        View cell = grid.getChildAt(0);
        click(cell.findViewById(R.id.image));
        Activity full = next(list);
        assertTrue(full instanceof PostterAcRenWutivity);
        String url = full.getIntent().getStringExtra("imga");
        assertTrue(url, url.startsWith(backend.baseUrl() + "upload/"));
        ImageView image = full.findViewById(R.id.cdsacd);
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull("image not shown", image.getDrawable());
        click(full, R.id.cliearrrew);
        assertTrue(full.isFinishing());
    }

    /** 发布管理 ▸ the task's 完成列表 button: its submissions. */
    static TaskListActivity submissions(Activity main, String title) {
        click(rowWith(myPublished(main), R.id.manag_rendes, title).findViewById(R.id.manag_anniu_wancheng));
        return (TaskListActivity) next(main);
    }

    /** A worker (signed in here) opens the task from the hall and claims it (立即报名); returns the details screen. */
    static Activity claim(String phone, String title) {
        signIn(phone);
        Activity main = launch();
        click(rowWith(main.findViewById(R.id.recyclerView), R.id.hall_item_name, title).findViewById(R.id.hall_item));
        Activity details = next(main);
        click(details, R.id.lijibaoming);
        return details;
    }

    /** A worker claims the task, picks a proof image from the album and submits it; returns the claim id. */
    private static String submitProof(String phone, String title) {
        Activity details = claim(phone, title);
        click(details, R.id.tijiaorenwu);
        Activity form = next(details);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(form.findViewById(R.id.recyclerView), 0).findViewById(R.id.binding_page_img_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        Intent album = shadowOf(form).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/" + phone);
        shadowOf(form.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PNG));
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        click(form, R.id.binding_page_add);
        assertEquals("提交成功，请等待审核", toast());
        return form.getIntent().getStringExtra("iddd");
    }
}
