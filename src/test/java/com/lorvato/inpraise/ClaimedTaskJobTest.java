package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** The paths that make a claimed task's states (J12–J16): publish, claim, submit proof, reject. */
abstract class ClaimedTaskJobTest extends JobTest {

    /** Publisher (signed in) publishes a one-unit task: Publish tab ▸ type ▸ form ▸ 发布. */
    static void publish(int typeButton, String title, String specify) {
        Activity main = launch();
        click(main, R.id.tab_add);
        click(main, typeButton);
        Activity form = next(main);
        type(form, R.id.tasks_edit, "https://v.example.com/" + title);
        type(form, R.id.xuanshang_edit, title);
        type(form, R.id.zhidingxinxi_edit, specify);
        type(form, R.id.xuanshang_number_edit, "1");
        type(form, R.id.zonggongjinbi_edit, "2");
        click(form, R.id.task_fabu);
        assertEquals("发布成功", toast());
    }

    /** Worker (signed in) claims the task from the hall: row ▸ details ▸ 立即报名; returns the details. */
    static Activity claim(String title) {
        Activity main = launch();
        click(rowWith(main.findViewById(R.id.recyclerView), title));
        Activity details = next(main);
        click(details, R.id.lijibaoming);
        assertEquals("领取成功", toast());
        return details;
    }

    /** Album pick into a row's upload slot (permissions granted), then 提交. */
    static void submitProof(Activity submission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slot(submission, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        pick(submission, "proof");
        click(submission, R.id.binding_page_add);
    }

    static void slot(Activity submission, int row) {
        click(row(submission.findViewById(R.id.recyclerView), row).findViewById(R.id.binding_page_img_right));
    }

    /** Answers the album intent the screen has just started with a picked image. */
    static void pick(Activity screen, String content) {
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        Uri uri = Uri.parse("content://media/picked/" + content);
        shadowOf(screen.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** Publisher: Me ▸ 发布管理 ▸ the task's 完成列表. */
    static Activity reviewList(String publisher, String title) {
        signIn(publisher);
        Activity main = launch();
        click(main, R.id.tab_mine);
        click(main, R.id.fabuguanli);
        Activity manage = next(main);
        click(rowWith(manage.findViewById(R.id.recyclerView), title).findViewById(R.id.manag_anniu_wancheng));
        return next(manage);
    }

    /** Publisher rejects the task's submission (不通过) with a reason. */
    static void reject(String publisher, String title, String reason) {
        Activity review = reviewList(publisher, title);
        click(row(review.findViewById(R.id.recyclerView), 0).findViewById(R.id.task_list_des_butongguo));
        View dialog = ((DialogFragment) ((FragmentActivity) review).getSupportFragmentManager()
                .findFragmentByTag("BaseDialog")).getView();
        ((TextView) dialog.findViewById(R.id.weitongguo_edit)).setText(reason);
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("已驳回", toast());
    }

    /** Me ▸ 我的任务. */
    static Activity myTasks() {
        Activity main = launch();
        click(main, R.id.tab_mine);
        click(main, R.id.wode_renwu);
        return next(main);
    }

    /** The list of one page of my tasks (a renwu fragment). */
    static RecyclerView page(Activity myTasks, Class<?> page) {
        for (Fragment f : ((FragmentActivity) myTasks).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (screenText(row(list, i)).contains(text)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row with " + text);
    }
}
