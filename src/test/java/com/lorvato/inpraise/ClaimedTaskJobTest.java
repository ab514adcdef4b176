/*
 * Static helpers that take a task from publisher to worker and back through the app's screens,
 * built on JobTest's taps and settle. Each helper returns the screen it ended on, so the next one
 * can carry on from there. The order is publish, with a signed-in user who holds coins, then claim
 * or submission, then submitProof, then reject or review by the publisher signed in again. Each
 * step asserts its toast so a failure shows at the step that caused it.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvato.inpraise.activity.TaskListActivity;
import com.lorvato.inpraise.activity.fragment.HallFragment;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The paths of a task through the app's screens, shared by the task tests: publish, claim, submit proof, review. */
abstract class ClaimedTaskJobTest extends JobTest {

    /** Publish tab ▸ a task type: its form. */
    static Activity publishForm(Activity main, int type) {
        click(main, R.id.tab_add);
        click(main, type);
        // The form is the screen that the task-type button just started.
        return next(main);
    }

    /**
     * Publish tab ▸ a task type ▸ its form filled in: link, title, the specified comment (or null),
     * how many, total coins, 高级关注 on or not. Returns the form, not yet sent.
     */
    static Activity taskForm(Activity main, int type, String link, String title, String specify,
            String count, String total, boolean senior) {
        Activity form = publishForm(main, type);
        type(form, R.id.tasks_edit, link);
        type(form, R.id.xuanshang_edit, title);
        // With null the field is left as the form shows it.
        if (specify != null) {
            type(form, R.id.zhidingxinxi_edit, specify);
        }
        type(form, R.id.xuanshang_number_edit, count);
        type(form, R.id.zonggongjinbi_edit, total);
        // One tap turns 高级关注 on; false leaves the form as it opened.
        if (senior) {
            click(form, R.id.gaojiguanzhu_close);
        }
        return form;
    }

    /** The same form sent: 发布 publishes the task (the user signed in, with coins). */
    static void publish(Activity main, int type, String link, String title, String specify,
            String count, String total, boolean senior) {
        click(taskForm(main, type, link, title, specify, count, total, senior), R.id.task_fabu);
        // The toast is the only sign here that the server accepted the task.
        assertEquals("发布成功", toast());
    }

    /** The hall's row that shows this task title. */
    static View hallRow(Activity main, String title) {
        return rowWith(list(main, HallFragment.class), R.id.hall_item_name, title);
    }

    /** The signed-in user claims the task from the hall: row ▸ details ▸ 立即报名; returns the details. */
    static Activity claim(String title) {
        // A fresh main screen, so the hall loads again and lists tasks published since the last
        // launch.
        Activity main = launch();
        click(hallRow(main, title));
        Activity details = next(main);
        click(details, R.id.lijibaoming);
        assertEquals("领取成功", toast());
        return details;
    }

    /** Claims the task and opens its 提交任务 screen. */
    static Activity submission(String title) {
        Activity details = claim(title);
        click(details, R.id.tijiaorenwu);
        return next(details);
    }

    /** Album pick into row 0's upload slot (permissions granted), then 提交; returns the claim id. */
    static String submitProof(Activity submission) {
        // Granted before the slot is tapped, so the tap shows the photo-source dialog and does not
        // ask for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slot(submission, 0);
        // Choosing the album starts the GET_CONTENT intent that pick answers with a PNG.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        pick(submission, "proof");
        click(submission, R.id.binding_page_add);
        assertEquals("提交成功，请等待审核", toast());
        // The claim id is the "iddd" extra that started the submission screen.
        return submission.getIntent().getStringExtra("iddd");
    }

    static void slot(Activity submission, int row) {
        // The tap target is the upload image of the given row in the submission list.
        click(row(submission.findViewById(R.id.recyclerView), row).findViewById(R.id.binding_page_img_right));
    }

    /** Me ▸ 发布管理: the list of my published tasks. */
    static RecyclerView myPublished(Activity main) {
        return fromMe(main, R.id.fabuguanli).findViewById(R.id.recyclerView);
    }

    /** 发布管理 ▸ the task's 完成列表 button: its submissions. */
    static TaskListActivity submissions(Activity main, String title) {
        // The row is matched on its title label, and its 完成列表 button is tapped.
        click(rowWith(myPublished(main), R.id.manag_rendes, title).findViewById(R.id.manag_anniu_wancheng));
        return (TaskListActivity) next(main);
    }

    /** Publisher rejects the task's submission (不通过) with a reason. */
    static void reject(String publisher, String title, String reason) {
        // Switches the app's user to the publisher; everything after runs as them until another
        // signIn.
        signIn(publisher);
        Activity review = submissions(launch(), title);
        click(row(review.findViewById(R.id.recyclerView), 0).findViewById(R.id.task_list_des_butongguo));
        // The rejection reason is asked for in a CustomDialog fragment added to the review screen.
        View dialog = fragment(review, CustomDialog.class).getView();
        ((TextView) dialog.findViewById(R.id.weitongguo_edit)).setText(reason);
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("已驳回", toast());
    }

    /** Me ▸ 我的任务. */
    static Activity myTasks() {
        return fromMe(launch(), R.id.wode_renwu);
    }
}
