/*
 * Covers the main screen's tab pages, registration and login with SMS codes, the ranking list and
 * the personal message list, each against the backend. Two helpers read page state from the
 * activity's support fragment manager. pages collects the fragments placed in the main container,
 * and shown picks the single visible one. Together they let a test check which tab is showing and
 * that switching tabs hides pages rather than replacing them. Login state is read back from the
 * setting preferences the app writes.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvato.inpraise.activity.MainActivity;
import com.lorvato.inpraise.activity.fragment.HallFragment;
import com.lorvato.inpraise.activity.fragment.RankingFragment;
import com.lorvato.inpraise.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J1 start, J2 register, J3 login, J26 ranking, J27 messages. */
public class StartJobsTest extends JobTest {

    /**
     * Only fragments whose container id is main_container count as pages, so fragments held
     * elsewhere in the manager are left out.
     */
    private static List<Fragment> pages(Activity main) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) {
                pages.add(f);
            }
        }
        return pages;
    }

    /**
     * Returns the one page that is not hidden and fails the test if two are visible at once.
     * Returns null when every page is hidden.
     */
    private static Fragment shown(Activity main) {
        Fragment shown = null;
        for (Fragment f : pages(main)) {
            if (!f.isHidden()) {
                assertNull("two pages shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static SharedPreferences setting() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    @Test
    public void j1_launcherOpensOnHallAndTabsSwitchPages() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        Fragment hall = shown(main);
        assertTrue(hall instanceof HallFragment);
        assertTrue(screenText(main.getWindow().getDecorView()).contains("任务大厅"));

        click(main, R.id.tab_ranking);
        assertTrue(shown(main) instanceof RankingFragment);
        assertTrue(hall.isHidden());
        click(main, R.id.tab_add);
        click(main, R.id.tab_message);
        click(main, R.id.tab_mine);
        click(main, R.id.tab_hall);
        // The same HallFragment instance comes back after every other tab has been visited, so tab
        // switches show and hide existing pages instead of creating new ones.
        assertSame(hall, shown(main));
        click(main, R.id.tab_ranking);
        assertEquals("each page is added once", 5, pages(main).size());
    }

    @Test
    public void j2_registerWithSmsCodeAndInviterCode() {
        String inviter = signIn("13600000201");
        // The inviter's invitation code is read from the backend's user record, so the
        // registration below can name a real inviter.
        String code = (String) backend.user(inviter).get("code");

        Activity login = fromMe(launch(), R.id.mine_login);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.login_phone, "13600000202");
        click(login, R.id.login_code);
        type(login, R.id.login_sms_code, backend.smsCode("13600000202"));
        type(login, R.id.invite_code, "no-such-code");
        click(login, R.id.zhuce);
        assertEquals("邀请码不存在", toast());
        // An unknown invitation code makes the backend refuse before it creates the account, so no
        // user exists yet for the new phone.
        assertNull(backend.userId("13600000202"));

        type(login, R.id.invite_code, code);
        click(login, R.id.zhuce);
        assertEquals("注册成功", toast());
        assertNotNull(backend.userId("13600000202"));
    }

    @Test
    public void j3_loginStoresSessionAfterCountdown() {
        String id = backend.addUser("13600000301");
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The backend's login route only ever answers 验证码错误, 该手机号未注册 or 登录成功. These first two
        // messages therefore come from the app's own input checks, before any request.
        click(login, R.id.denglu);
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_phone, "13600000301");
        click(login, R.id.denglu);
        assertEquals("请输入验证码", toast());

        click(login, R.id.login_code);
        TextView getCode = login.findViewById(R.id.login_code);
        // Once a code has been requested, the button is disabled and counts down in seconds.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒"));
        // The backend's codes are six random digits. The typed code is chosen to differ from the
        // real one: 111111 when the real code happens to be 000000, otherwise 000000.
        type(login, R.id.login_sms_code, "000000".equals(backend.smsCode("13600000301")) ? "111111" : "000000");
        click(login, R.id.denglu);
        assertEquals("验证码错误", toast());
        // A refused login writes nothing, so the Login flag keeps its default of false.
        assertFalse(setting().getBoolean("Login", false));

        type(login, R.id.login_sms_code, backend.smsCode("13600000301"));
        click(login, R.id.denglu);
        assertTrue(login.isFinishing());
        assertTrue(setting().getBoolean("Login", false));
        // The stored authorization value is the user id itself, which the backend takes from the
        // authorization header to identify the caller. 200 is every new user's starting
        // credibility there.
        assertEquals(id, setting().getString("authorization", ""));
        assertEquals(200, setting().getInt("credibility", 0));
    }

    @Test
    public void j26_rankingListPagesAndRefreshes() {
        // Eleven users, phones 13600002610 to 13600002620, so the ranking has more than one page;
        // the backend pages ten rows by default.
        for (int i = 10; i < 21; i++) {
            backend.addUser("136000026" + i);
        }
        Activity main = launch();
        click(main, R.id.tab_ranking);
        View page = shown(main).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(text(row(list, 0), R.id.list_item_title).isEmpty());

        ViewGroup refresh = page.findViewById(R.id.refreshLayout);
        // The first pull adds a further page to the list, and the second reloads only the first
        // ten rows.
        pull(refresh, false);
        assertTrue(list.getAdapter().getItemCount() > 10);
        pull(refresh, true);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void j27_myMessagesListed() {
        String id = signIn("13600000271");
        backend.setMoney(id, 50);
        Activity main = launch();
        // The withdrawal is the only thing that posts a message to this user, and the backend
        // formats its amount with two decimals, hence 10.00. Seeded announcements have no user id,
        // so they never appear in this list.
        withdrawTen(main);

        click(main, R.id.tab_message);
        RecyclerView list = shown(main).getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("提现申请已提交", text(row, R.id.message_item_title));
        assertTrue(text(row, R.id.message_item_content).contains("10.00"));
    }
}
