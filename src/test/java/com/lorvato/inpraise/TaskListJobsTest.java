/*
 * Exercises a publisher's review of submitted proofs: approving one, rejecting one with a reason,
 * approving all loaded rows at once, the countdown of a submission whose review window has closed,
 * and opening a proof image full size. Workers are created through submitAs, which signs each one
 * in and submits a proof. The test then signs the publisher back in and opens the submission list.
 * The money checks rely on the backend paying the task's unit price to a worker when a claim
 * passes, either by review or by the automatic sweep once a review window ends.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.lorvato.inpraise.activity.PostterRenWuActivity;
import com.lorvato.inpraise.activity.TaskListActivity;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J23–J25: the submissions of a published task (TaskListActivity, TaskListAdapter, GridAdapter). */
public class TaskListJobsTest extends ClaimedTaskJobTest {

    @Test
    public void j23_approveOneAndRejectOneWithReason() {
        String owner = signIn("13730002300");
        backend.setMoney(owner, 100);
        publish(launch(), R.id.baoyin_guanzhu, "https://v.example/j23 任务", "j23 任务", null, "5", "10", false);
        backend.setMoney(signIn("13730002301"), 20);
        // Worker 2301 gets 20 coins and opens membership from the Me tab. Membership makes its
        // crown show and shortens its review window to 2 hours.
        click(fromMe(launch(), R.id.huiyuantequan), R.id.lijikaitong);
        String memberClaim = submitAs("13730002301", "j23 任务");
        submitAs("13730002302", "j23 任务");
        submitAs("13730002303", "j23 任务");

        signIn("13730002300");
        TaskListActivity list = submissions(launch(), "j23 任务");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, rowWith(rows, R.id.task_list_des_juti, "用户2301").findViewById(R.id.mine_huangguan).getVisibility());
        assertEquals(View.GONE, rowWith(rows, R.id.task_list_des_juti, "用户2302").findViewById(R.id.mine_huangguan).getVisibility());
        // the member's 2-hour review window passes; a refresh binds the non-member into the member's row
        backend.backdateClaim(memberClaim, 3 * 60 * 60 * 1000L);
        pull(list.findViewById(R.id.smartrefresjlayout), true);
        View first = row(rows, 0);
        assertEquals("用户2302", text(first, R.id.task_list_des_juti));
        assertEquals(View.GONE, first.findViewById(R.id.mine_huangguan).getVisibility());

        offline(true); // no network: the app offers its settings and leaves no loading dialog up
        click(first.findViewById(R.id.task_list_des_tongguo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.question_confirm));
        assertFalse(loading() || list.isFinishing());
        offline(false);
        click(first.findViewById(R.id.task_list_des_tongguo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.question_confirm));
        assertEquals("审核通过", toast());
        // Approving closes the list screen, so the test reopens it later to see the remaining
        // submissions.
        assertTrue(list.isFinishing());
        // Worker 2302 started with no coins, so 2.0 is exactly the task's unit price, paid when
        // the claim passed.
        assertEquals(2.0, (double) backend.user(backend.userId("13730002302")).get("umoney"), 0.001);

        list = submissions(launch(), "j23 任务");
        click(rowWith(list.findViewById(R.id.recyclerView), R.id.task_list_des_juti, "用户2303").findViewById(R.id.task_list_des_butongguo));
        View reason = fragment(list, CustomDialog.class).getView();
        click(reason.findViewById(R.id.tv_confirm));
        // The backend words a missing reason differently (请填写未通过原因), so this message comes from
        // the dialog's own check before any request.
        assertEquals("请输入不通过理由", toast());
        ((EditText) reason.findViewById(R.id.weitongguo_edit)).setText("截图不清楚");
        click(reason.findViewById(R.id.tv_confirm));
        assertEquals("已驳回", toast());
        assertTrue(list.isFinishing());
        // No rows remain: 2301 was swept, 2302 passed and 2303 was rejected, and the list shows
        // only claims still under review.
        assertEquals(0, ((RecyclerView) submissions(launch(), "j23 任务").findViewById(R.id.recyclerView))
                .getAdapter().getItemCount());
    }

    @Test
    public void j23_expiredSubmissionShowsNoOtherRowsCountdown() throws InterruptedException {
        backend.setMoney(signIn("13730002310"), 100);
        publish(launch(), R.id.baoyin_guanzhu, "https://v.example/j23b 任务", "j23b 任务", null, "5", "10", false);
        submitAs("13730002312", "j23b 任务");
        signIn("13730002311");
        Activity proof = submission("j23b 任务");
        long before = System.currentTimeMillis();
        // Submitting sets the claim's time, at some moment between before and after.
        String late = submitProof(proof);
        long after = System.currentTimeMillis();

        signIn("13730002310");
        TaskListActivity list = submissions(launch(), "j23b 任务");
        // a refresh brings the submission in with its 24-hour window ending in 8 s, then the window ends
        long now = System.currentTimeMillis();
        // Backdating by 24 h − (now − before) − 8 s puts the end of the non-member 24-hour window
        // between now + 8 s and now + (after − before) + 8 s, whichever moment of the submission
        // set the claim's time.
        backend.backdateClaim(late, 24 * 60 * 60 * 1000L - (now - before) - 8000);
        pull(list.findViewById(R.id.smartrefresjlayout), true);
        // Sleeping until now + (after − before) + 9.5 s passes the latest possible end by 1.5 s.
        // No request is made meanwhile, so the backend never sweeps the claim and the row stays
        // loaded.
        Thread.sleep(Math.max(0, now + (after - before) + 9500 - System.currentTimeMillis()));
        // scrolling binds the expired row into the holder of a row whose countdown runs
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        int expired = rows.getChildAdapterPosition(rowWith(rows, R.id.task_list_des_juti, "用户2311"));
        RecyclerView.ViewHolder holder = rows.getChildViewHolder(rowWith(rows, R.id.task_list_des_juti, "用户2312"));
        rows.getAdapter().bindViewHolder(holder, expired);
        // The expired row's countdown shows zero rather than the time left over from the reused
        // holder.
        assertEquals("00:00:00", text(holder.itemView, R.id.rush_buy));
    }

    @Test
    public void j24_approveAllLoaded() {
        String owner = signIn("13730002400");
        backend.setMoney(owner, 100);
        publish(launch(), R.id.baoyin_guanzhu, "https://v.example/j24 任务", "j24 任务", null, "5", "10", false);
        submitAs("13730002401", "j24 任务");
        submitAs("13730002402", "j24 任务");

        signIn("13730002400");
        TaskListActivity list = submissions(launch(), "j24 任务");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The backend's approve-all route passes every listed id that is still under review. It
        // answers 已全部通过 only when at least one claim passed.
        click(list, R.id.lijishenhe);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.question_confirm));
        assertEquals("已全部通过", toast());
        assertEquals(0, rows.getAdapter().getItemCount());
        // Both the adapter count and the attached child views drop to zero, so no stale row stays
        // on screen.
        assertEquals(0, rows.getChildCount());
        assertEquals(2.0, (double) backend.user(backend.userId("13730002402")).get("umoney"), 0.001);
    }

    @Test
    public void j25_proofImageFullSize() {
        String owner = signIn("13730002500");
        backend.setMoney(owner, 100);
        publish(launch(), R.id.baoyin_guanzhu, "https://v.example/j25 任务", "j25 任务", null, "5", "10", false);
        submitAs("13730002501", "j25 任务");

        signIn("13730002500");
        TaskListActivity list = submissions(launch(), "j25 任务");
        GridView grid = row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.gridview);
        View cell = grid.getChildAt(0);
        click(cell.findViewById(R.id.image));
        Activity full = next(list);
        assertTrue(full instanceof PostterRenWuActivity);
        String url = full.getIntent().getStringExtra("imga");
        // The backend serves uploaded proofs under upload/ at its own address, so the full-size
        // view receives a URL it can load.
        assertTrue(url, url.startsWith(backend.baseUrl() + "upload/"));
        ImageView image = full.findViewById(R.id.cdsacd);
        // The image loads asynchronously, so up to twenty settle rounds are allowed before it is
        // required.
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull("image not shown", image.getDrawable());
        click(full, R.id.cliearrrew);
        assertTrue(full.isFinishing());
    }

    /** A worker signs in, claims the task from the hall and submits a proof picture; returns the claim id. */
    private static String submitAs(String phone, String title) {
        signIn(phone);
        return submitProof(submission(title));
    }
}
