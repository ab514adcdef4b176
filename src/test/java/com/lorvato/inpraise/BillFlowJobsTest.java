/*
 * Drives two billing journeys through the real screens against the shared backend. The first
 * builds up recharge orders and one withdrawal, then checks the bill screen's two record pages for
 * newest-first order, paging, an offline load-more and a screen destroyed while its answer is
 * pending. The second checks that a WeChat pay result refreshes the coin balance on the recharge
 * screen. Each test signs in its own phone number, so no user's orders or coins carry over between
 * tests.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorvato.inpraise.activity.fragment.EmbodRecordsFragment;
import com.lorvato.inpraise.activity.fragment.RechargeRecordFragment;
import com.lorvato.inpraise.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** J32 recharge and withdrawal records, J46 WeChat payment result. */
public class BillFlowJobsTest extends JobTest {

    @Test
    public void j32_rechargeAndWithdrawalRecordsPaged() {
        String id = signIn("13750000001");
        backend.setMoney(id, 100);
        Activity main = launch();
        Activity recharge = fromMe(main, R.id.chongzhi);
        click(recharge, R.id.zhifubao_recharge);
        click(recharge, R.id.one_handrean_rech);
        // This Alipay order is placed first, so it is the oldest of eleven and only appears after
        // a load-more.
        click(recharge, R.id.recharge_qu); // an Alipay order of 100, left unpaid
        click(recharge, R.id.weixin_recharge);
        click(recharge, R.id.two_rech);
        // Ten newer orders fill exactly one page of ten, which pushes the Alipay order onto page
        // two.
        for (int i = 0; i < 10; i++) {
            click(recharge, R.id.recharge_qu); // ten WeChat orders of 20
        }
        recharge.finish();
        // withdrawTen needs the 100 coins given above, and it adds the one row the withdrawal page
        // is expected to hold.
        withdrawTen(main).finish();

        Activity bills = fromMe(main, R.id.zhangdanliushui);
        RecyclerView recharges = list(bills, RechargeRecordFragment.class);
        // Eleven orders exist but a page holds ten, so only the ten WeChat orders show.
        assertEquals(10, recharges.getAdapter().getItemCount());
        String newest = screenText(row(recharges, 0));
        assertTrue(newest, newest.startsWith("微信充值\n充值时间："));
        assertTrue(newest, newest.endsWith("20.0\n审核中\n"));
        offline(true);
        pull((View) recharges.getParent(), false); // load more without a network: nothing asked, page kept
        assertFalse(loading());
        offline(false);
        pull((View) recharges.getParent(), false); // load more
        // Ten rows from page one plus the single Alipay order from page two.
        assertEquals(11, recharges.getAdapter().getItemCount());
        String oldest = screenText(row(recharges, 10));
        assertTrue(oldest, oldest.startsWith("支付宝充值\n") && oldest.endsWith("100.0\n审核中\n"));

        click(bills, R.id.tixianjilu);
        RecyclerView withdrawals = list(bills, EmbodRecordsFragment.class);
        assertEquals(1, withdrawals.getAdapter().getItemCount());
        String w = screenText(row(withdrawals, 0));
        assertTrue(w, w.matches("支付宝提现\n申请时间：.+\n预计到账：.+\n10.0\n审核中\n"));

        // a pull down on 提现记录, and the screen is left before the answer comes
        SmartRefreshLayout layout = (SmartRefreshLayout) withdrawals.getParent();
        ((OnRefreshListener) ReflectionHelpers.getField(layout, "refreshListener")).onRefresh(layout);
        // The refresh is started by calling the listener taken from the layout, with no touch
        // gesture. Its reply is then let in but its callback stays queued, so the destroy below
        // runs before that callback.
        answered();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(bills);
        // The queued refresh callback now runs on a destroyed screen; the test passes as long as
        // nothing throws.
        settle();
    }

    @Test
    public void j46_weChatPaySuccessRefreshesBalance() {
        String id = signIn("13750000002");
        Activity recharge = fromMe(launch(), R.id.chongzhi);
        assertEquals("0.00金币", text(recharge, R.id.jinbi));
        // No pay type or amount is tapped first, so the order uses what the screen starts with.
        click(recharge, R.id.recharge_qu); // WeChat, 20: the order sets WXPayEntryActivity.wxCallbacck
        // Set before onResp so the balance the app reloads already reads 20.
        backend.setMoney(id, 20); // the payment service credits the coins
        // A fresh entry activity, as the system would start it; it reaches the recharge screen
        // only through the callback that the order set.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is the WeChat SDK's success code.
        entry.onResp(resp);
        settle();
        assertTrue(entry.isFinishing());
        assertEquals("20.00金币", text(recharge, R.id.jinbi));
    }
}
