/*
 * Checks the bound-accounts screen opened from the Me tab. Each platform row opens a binding page
 * named after its platform, a sent binding shows as under review, and a rejection recorded on the
 * backend shows its reason in a dialog that leads back to the binding page. A refused screenshot
 * keeps the page open, and the tutorial and guideline pages load their web addresses. Rows are
 * addressed by position, so PLATFORMS and the row numbers used here must follow the adapter's
 * order.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvato.inpraise.activity.BindingGuidelinesAtivity;
import com.lorvato.inpraise.activity.BindingPagesActivity;
import com.lorvato.inpraise.activity.BingDingPageActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Me tab ▸ 绑定账号: the list J40, binding and a failed binding J41, tutorial and guidelines J42. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingJobsTest extends JobTest {

    /**
     * The platforms in row order; j40 expects each row's intent to carry its name followed by 绑定
     * as "type".
     */
    private static final String[] PLATFORMS = {"爆音", "快手", "火山", "小红书", "今日头条"};

    /** The bound-accounts list as Me ▸ 绑定账号 opens it (again). */
    private static Activity accounts(Activity main) {
        return fromMe(main, R.id.binding_account);
    }

    /**
     * The row's state label. Tapping it either starts the binding page or shows a dialog,
     * depending on the state it shows.
     */
    private static TextView state(Activity accounts, int position) {
        return row(accounts.findViewById(R.id.recyclerView), position)
                .findViewById(R.id.binding_account_henhezhogn);
    }

    @Test
    public void j40_boundAccountsListEveryPlatform() {
        signIn("13750000201");
        Activity accounts = accounts(launch());
        // Five rows, one per entry of PLATFORMS.
        assertEquals(5, ((RecyclerView) accounts.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (int i = 0; i < PLATFORMS.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own tap started.
            click(state(accounts, i));
            assertEquals(PLATFORMS[i] + "绑定",
                    shadowOf(accounts).getNextStartedActivity().getStringExtra("type"));
        }
    }

    @Test
    public void j41_bindAccountThenFailedReasonLeadsBack() {
        String id = signIn("13750000202");
        Activity main = launch();
        Activity accounts = accounts(main);
        // Row 1 is 快手, matching the platform the backend review names below.
        click(state(accounts, 1));
        Activity page = next(accounts);
        assertTrue(page instanceof BindingPagesActivity);
        AccountJobsTest.pickGreenFromAlbum(page, R.id.binding_page_img_right, R.id.binding_page_img_right);
        type(page, R.id.binding_page_edit, "https://www.kuaishou.com/profile/t5");
        click(page, R.id.binding_page_add);
        assertTrue(page.isFinishing());
        assertEquals("审核中", state(accounts(main), 1).getText().toString());

        // Records a failed review with a reason. The reopened list must show 绑定失败, and the dialog
        // must show that same reason.
        backend.reviewBinding(id, "快手", 2, "", "截图与主页不符");
        accounts = accounts(main);
        TextView failed = state(accounts, 1);
        assertEquals("绑定失败", failed.getText().toString());
        click(failed);
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("截图与主页不符", ((TextView) reason.findViewById(R.id.question_message)).getText().toString());
        click(reason.findViewById(R.id.question_confirm));
        // Confirming the reason dialog starts the binding page again for the same platform.
        assertEquals("快手绑定", next(accounts).getIntent().getStringExtra("type"));
    }

    @Test
    public void j41_listBackFromBindingShowsTheRowsNewState() {
        signIn("13750000204");
        Activity accounts = accounts(launch());
        click(state(accounts, 1)); // 快手, not bound: no level, 更换绑定 opens the binding page
        Activity page = next(accounts);
        // Paused before the binding is sent, so the resume below acts as the user coming back to
        // the list.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(accounts);
        AccountJobsTest.pickGreenFromAlbum(page, R.id.binding_page_img_right, R.id.binding_page_img_right);
        type(page, R.id.binding_page_edit, "https://www.kuaishou.com/profile/t6");
        click(page, R.id.binding_page_add);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(accounts); // reloads the rows
        settle();
        View level = row(accounts.findViewById(R.id.recyclerView), 1).findViewById(R.id.binding_account_dengji);
        assertEquals(View.VISIBLE + " 普通", level.getVisibility() + " " + ((TextView) level).getText());
        assertEquals("审核中", state(accounts, 1).getText().toString());
        // Drops the intents started earlier so the null check only sees what the next tap starts.
        shadowOf(accounts).clearNextStartedActivities();
        click(state(accounts, 1));
        // A row under review starts no screen when tapped.
        assertNull(shadowOf(accounts).getNextStartedActivity());
    }

    @Test
    public void j41_screenshotUploadRefused() throws Exception {
        signIn("13750000205");
        Activity accounts = accounts(launch());
        click(state(accounts, 0));
        Activity page = next(accounts);
        // The screenshot slot is filled by a picture that the upload refuses; the page must answer
        // with a toast and stay open.
        AccountJobsTest.photosTooLarge(page, R.id.binding_page_img_right);
        type(page, R.id.binding_page_edit, "https://www.kuaishou.com/profile/t6");
        click(page, R.id.binding_page_add);
        assertEquals("请上传图片", toast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void j42_bindingTutorialAndGuidelines() {
        signIn("13750000203");
        Activity accounts = accounts(launch());
        click(state(accounts, 4));
        Activity page = next(accounts);
        click(page, R.id.binding_page_jiaocheng);
        Activity tutorial = next(page);
        assertTrue(tutorial instanceof BingDingPageActivity);
        // Row 4 is 今日头条, so its binding page links the 头条 tutorial under the backend's base
        // address.
        assertEquals(backend.baseUrl() + "course/toutiao-bind.html", webUrl(tutorial));
        click(page, R.id.qiandao);
        Activity guidelines = next(page);
        assertTrue(guidelines instanceof BindingGuidelinesAtivity);
        assertEquals(backend.baseUrl() + "guidelines.html", webUrl(guidelines));
    }
}
