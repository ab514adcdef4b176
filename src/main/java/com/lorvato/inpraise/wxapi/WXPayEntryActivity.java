/*
 * Receives a payment result from the WeChat SDK: onCreate and onNewIntent both hand the incoming
 * intent to IWXAPI.handleIntent, which calls onResp here. The app id used to create the API is
 * read from the "setting" preferences, so it must be saved before this screen opens.
 */
package com.lorvato.inpraise.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Called back by WeChat after a payment started by RechargeActivity. A successful payment calls
 * wxCallbacck; a failed or cancelled one shows a toast. The screen then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set by RechargeActivity before it sends the pay request, cleared in its onDestroy.
     */
    public static WxCallbacck wxCallbacck;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RechargeActivity stores the order's app id under "APP_ID" right before sendReq.
        api = WXAPIFactory.createWXAPI(this, getSharedPreferences("setting", MODE_PRIVATE).getString("APP_ID", ""));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent keeps getIntent current when this instance is reused.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are judged; a response of any other type just closes the screen.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Code 0 runs the success callback; -2 and every other code only show a toast. A null
            // wxCallbacck skips the success handling without any message.
            if (baseResp.errCode == 0) {
                if (wxCallbacck != null) {
                    wxCallbacck.onSucceed();
                }
            } else if (baseResp.errCode == -2) {
                ToastUtils.show("支付已取消");
            } else {
                ToastUtils.show("支付失败");
            }
        }
        finish();
    }

    public interface WxCallbacck {
        void onSucceed();
    }
}
