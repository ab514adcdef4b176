/*
 * Drives the recharge and withdrawal screens reached from the Me tab against the backend, and
 * checks both what the screens show and what the service recorded. j30 places one Alipay and one
 * WeChat order and shows that neither changes the balance, because the backend leaves recharges
 * pending. j31 binds an Alipay account, then withdraws a preset amount and a typed amount, and the
 * balance on screen follows each accepted request. Each test signs in its own phone number and
 * sets its balance first, so the figures it asserts follow only from its own steps.
 */
package com.lorvato.inpraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvato.inpraise.activity.CashWithdrawalActivity;
import com.lorvato.inpraise.activity.RechargeActivity;
import com.lorvato.inpraise.activity.model.SelectAccountListModel;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Me ▸ 充值 (J30) and Me ▸ 提现 (J31). */
public class RechargeJobsTest extends JobTest {

    @Test
    public void j30_rechargeByAlipayAndWeChat() throws Exception {
        String id = signIn("13740000011");
        // Thirty coins is the starting balance. The label must still read 30.00 after both orders,
        // since nothing is credited until a payment completes.
        backend.setMoney(id, 30);
        Activity recharge = fromMe(launch(), R.id.chongzhi);
        assertTrue(recharge instanceof RechargeActivity);
        assertEquals("30.00金币", text(recharge, R.id.jinbi));

        click(recharge, R.id.zhifubao_recharge);
        click(recharge, R.id.five_rech);
        click(recharge, R.id.recharge_qu); // the order is made; Alipay answers unpaid
        click(recharge, R.id.weixin_recharge);
        click(recharge, R.id.one_handrean_rech);
        click(recharge, R.id.recharge_qu); // the order is made; no WeChat app takes sendReq
        // The backend's reply to a WeChat order carries appid wxstandin. Finding that value under
        // APP_ID in the setting preferences shows the screen stored the reply's id before passing
        // the request on.
        assertEquals("wxstandin", RuntimeEnvironment.getApplication()
                .getSharedPreferences("setting", Context.MODE_PRIVATE).getString("APP_ID", ""));
        assertNotNull(WXPayEntryActivity.wxCallbacck);

        assertEquals("30.00金币", text(recharge, R.id.jinbi));
        assertEquals(30.0, backend.user(id).get("umoney"));
        Map<String, String> query = new HashMap<>();
        query.put("userid", id);
        query.put("category", "1");
        // Category 1 selects recharge records; the backend files withdrawals under 2. It lists
        // records newest first, ten to a page by default, so both orders fit on the first page.
        List<SelectAccountListModel.DataBean> records =
                CreateRequestEntity.getWebService().selectAccountList(query).execute().body().getData();
        assertEquals(2, records.size());
        assertEquals(2, records.get(0).getAccountType()); // newest first: WeChat 100, pending
        assertEquals(100.0, records.get(0).getAccountMoney(), 0);
        assertEquals(0, records.get(0).getStatus());
        assertEquals(1, records.get(1).getAccountType()); // Alipay 50, pending
        assertEquals(50.0, records.get(1).getAccountMoney(), 0);
        assertEquals(0, records.get(1).getStatus());
        WXPayEntryActivity.wxCallbacck = null; // as the screen's onDestroy does: no other test meets this callback
    }

    @Test
    public void j31_bindAlipayThenWithdraw_overBalanceRefused() {
        String id = signIn("13740000012");
        backend.setMoney(id, 100);
        Activity cash = fromMe(launch(), R.id.tixian);
        assertTrue(cash instanceof CashWithdrawalActivity);
        assertEquals("100.00金币", text(cash, R.id.jinbi));

        type(cash, R.id.zhifubaozhanghao, "t4@alipay.example");
        type(cash, R.id.zhifubaoname, "张四");
        // Binding has to succeed first: the backend refuses any withdrawal while the user has no
        // Alipay account number stored.
        click(cash, R.id.lijibangding);
        assertEquals("绑定成功", toast());
        assertEquals(View.VISIBLE, cash.findViewById(R.id.zhizhangxian).getVisibility());
        assertEquals("t4@alipay.example", text(cash, R.id.zhizhangxian));
        assertEquals("张四", text(cash, R.id.zhinamexian));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.genghuanbangding).getVisibility());

        click(cash, R.id.ten_gold_coin);
        click(cash, R.id.cash_with_qu);
        assertEquals("提现申请已提交", toast());
        // The backend deducts the amount at once and rounds to cents: 100 − 10 = 90.
        assertEquals("90.00金币", text(cash, R.id.jinbi));

        click(cash, R.id.other_gold_coin);
        int served = backend.served();
        click(cash, R.id.cash_with_qu); // no amount typed: nothing is sent
        assertEquals("请输入其他金额", toast());
        assertEquals(served, backend.served());
        type(cash, R.id.other_jine, "500");
        click(cash, R.id.cash_with_qu);
        // 500 is more than the 90 left, so the service refuses and the balance stays as it was.
        assertEquals("余额不足", toast());
        assertEquals("90.00金币", text(cash, R.id.jinbi));
        type(cash, R.id.other_jine, "25.5"); // the amount typed now, not the one refused
        click(cash, R.id.cash_with_qu);
        assertEquals("提现申请已提交", toast());
        // 90 − 25.5 = 64.5, shown with two decimals.
        assertEquals("64.50金币", text(cash, R.id.jinbi));
    }
}
