/*
 * Exercises a worker's proof submission screen and the resubmission after a publisher rejects it,
 * switching between the worker's and the publisher's accounts with signIn. j12 fills the upload
 * rows out of order. It checks that a recycled row holder drops an image that does not belong to
 * its new row, and that an upload the service refuses leaves the earlier proof in place. The
 * publisher's review must then show the proofs in row order. j13 rejects a proof with a reason and
 * follows the worker through the failed tab to a new submission, which lands in the under-review
 * tab.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.lorvato.inpraise.activity.MyMissionActivity;
import com.lorvato.inpraise.activity.adapter.SubmissionAdapter;
import com.lorvato.inpraise.activity.fragment.renwu.AuditProgressFragment;
import com.lorvato.inpraise.activity.fragment.renwu.FailedPassFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

/** J12 submit proof screenshots, J13 resubmit after rejection (SubmissionTasksActivity). */
public class SubmissionJobsTest extends ClaimedTaskJobTest {

    @Test
    public void j12_submitProofScreenshots() {
        String publisher = "13720001201";
        String title = "t2-j12 火山套餐";
        backend.setMoney(signIn(publisher), 100);
        publish(launch(), R.id.huoshan_taocan, "https://v.example.com/" + title, title, null, "1", "2", false);
        signIn("13720001202");
        Activity submission = submission(title);
        RecyclerView rows = submission.findViewById(R.id.recyclerView);
        // For a 套餐 task the backend sends three example screenshots, one upload row each, so at
        // least two rows exist.
        assertTrue(rows.getAdapter().getItemCount() >= 2);

        // Row 1 first, from the album, before the permissions are granted: the grant opens the album.
        slot(submission, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        grantAsked(submission);
        pick(submission, "row1");
        slot(submission, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        pick(submission, "row0");
        // row 2 has no proof yet: bound into row 1's holder, as scrolling does, it shows none
        RecyclerView.ViewHolder holder = rows.getChildViewHolder(row(rows, 1));
        ImageView proof = holder.itemView.findViewById(R.id.binding_page_img_right);
        // Pictures load asynchronously, so up to twenty settle rounds are allowed before the image
        // is required.
        for (int i = 0; i < 20 && proof.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull(proof.getDrawable());
        rows.getAdapter().bindViewHolder(holder, 2);
        settle();
        assertNull(proof.getDrawable());
        // a 2 MB picture is over the service's upload limit (HTTP 413, no body): row 0 keeps its proof
        slot(submission, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        // The album intent is taken from the started activities so that a result carrying the
        // large picture's content URI can be delivered to it.
        Intent album = shadowOf(submission).getNextStartedActivity();
        Uri large = Uri.parse("content://media/external/images/large");
        // 2 << 20 is 2,097,152 bytes, above the backend's upload limit of 1 << 20, which is
        // 1,048,576 bytes.
        shadowOf(submission.getContentResolver()).registerInputStream(large, new ByteArrayInputStream(new byte[2 << 20]));
        shadowOf(submission).receiveResult(album, Activity.RESULT_OK, new Intent().setData(large));
        settle();
        // The app reports the refused upload with this toast. Row 0 keeps the picture picked
        // earlier, so the submission that follows still carries two proofs.
        assertEquals("暂无数据", toast());
        click(submission, R.id.binding_page_add);
        assertEquals("提交成功，请等待审核", toast());
        assertEquals(MyMissionActivity.class.getName(),
                shadowOf(submission).getNextStartedActivity().getComponent().getClassName());

        // The publisher's review shows both proofs, in row order.
        SubmissionAdapter slots = (SubmissionAdapter) rows.getAdapter();
        signIn(publisher);
        Activity review = submissions(launch(), title);
        GridView grid = row(review.findViewById(R.id.recyclerView), 0).findViewById(R.id.gridview);
        // Two grid cells: rows 0 and 1 carry proofs and row 2 carries none.
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.image).performClick();
            // Each cell opens the full-size view with an imga extra equal to the matching row's
            // uploaded image, which shows the order was kept.
            assertEquals(slots.getDATA().get(i).getRightImage(),
                    shadowOf(review).getNextStartedActivity().getStringExtra("imga"));
        }
    }

    @Test
    public void j13_resubmitAfterRejection() {
        String publisher = "13720001301";
        String title = "t2-j13 火山评论";
        backend.setMoney(signIn(publisher), 100);
        publish(launch(), R.id.huoshan_pinglun, "https://v.example.com/" + title, title, null, "1", "2", false);
        signIn("13720001302");
        submitProof(submission(title));
        // The worker submits once, then the publisher rejects the proof and gives a reason that
        // the failed row must display.
        reject(publisher, title, "截图看不清评论");

        signIn("13720001302");
        Activity mine = myTasks();
        click(mine, R.id.weitongguo);
        View failed = rowWith(list(mine, FailedPassFragment.class), R.id.mission_des, title);
        assertTrue(screenText(failed).contains("截图看不清评论"));
        // Tapping mission_heh on the failed row opens a fresh submission screen for the same
        // claim.
        click(failed.findViewById(R.id.mission_heh));
        Activity again = next(mine);
        submitProof(again);
        Activity after = next(again);
        click(after, R.id.shenhezhong);
        // The backend moves a rejected claim back under review only through its resubmission
        // route, so the row under 审核中 shows the second submission reached it.
        assertTrue(screenText(rowWith(list(after, AuditProgressFragment.class), R.id.mission_des, title)).contains("审核中"));
    }
}
