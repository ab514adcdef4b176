/*
 * Shows the user's coin balance and lets them pick a recharge amount and a payment channel, then
 * starts a WeChat or Alipay payment. Two mutable fields, money and zhifu, hold the current choice;
 * the click handler updates them together with the highlighted backgrounds, and the confirm button
 * reads them. Each payment task posts the choice to the web service, then hands the returned order
 * data to the matching payment SDK. A successful payment re-runs the balance request so the shown
 * balance is refreshed. The WeChat path leaves a callback in a static field of WXPayEntryActivity,
 * which onDestroy clears.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.InfopayModel;
import com.lorvato.inpraise.activity.model.InfopayWeicinModel;
import com.lorvato.inpraise.activity.model.LoginModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.AlipayUtil;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.jinbi)
    TextView jinbi;
    @BindView(R.id.weixin_recharge)
    LinearLayout weixinRecharge;
    @BindView(R.id.zhifubao_recharge)
    LinearLayout zhifubaoRecharge;
    @BindView(R.id.two_rech)
    LinearLayout twoRech;
    @BindView(R.id.five_rech)
    LinearLayout fiveRech;
    @BindView(R.id.one_handrean_rech)
    LinearLayout oneHandreanRech;
    @BindView(R.id.three_handrean_rech)
    LinearLayout threeHandreanRech;
    @BindView(R.id.five_handrean_rech)
    LinearLayout fiveHandreanRech;
    @BindView(R.id.ten_handrean_rech)
    LinearLayout tenHandreanRech;
    /**
     * Payment channel for the confirm button. "1" sends it to zhiFuBaoTask, and any other value
     * goes to initWeixinZhiFuTask. It starts as "2", so WeChat is used until the Alipay row is
     * tapped.
     */
    String zhifu = "2";
    /**
     * Amount sent as the "money" parameter of either payment request. The default "20" is the same
     * value the two_rech case sets. Each payment task reads it when it runs, so whichever amount
     * row was tapped last is the one charged.
     */
    String money = "20";
    private boolean isGetData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding must happen before the next lines, because title, qiandao and the other
        // @BindView fields are null until it runs.
        ButterKnife.bind(this);
        title.setText("充值");
        qiandao.setVisibility(View.GONE);
        // Loads the balance as soon as the screen opens. The same method runs again after a
        // successful payment.
        initSelectUsersByUserid();
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    public void onResume() {
        if (!isGetData) {
            isGetData = true;
        }
        super.onResume();
    }

    /**
     * Shows a cancelable loading dialog and requests the current user with the stored
     * "authorization" value, which defaults to "" when absent. On status 200 it writes the
     * formatted balance into jinbi. Every outcome dismisses the dialog: the response, the failure,
     * and the offline branch.
     */
    private void initSelectUsersByUserid() {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);////设置可以用“返回键”让Dialog取消
        dialog.setCanceledOnTouchOutside(false);//设置不能用“点击Dialog外部任意区域”让Dialog取消
        dialog.setMessage("Loading");
        dialog.show();
        // With no network no request is sent, and the only visible effect is the dialog closing.
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().selectUsersByUserid(userSettings.getString("authorization", "")).enqueue(new Callback<LoginModel>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    // The dialog is dismissed before the body is inspected, so no branch below can
                    // leave the spinner on screen.
                    dialog.dismiss();
                    // Retrofit leaves body() null for a non-2xx HTTP reply, and that case falls
                    // through to the "no data" toast.
                    if (null != response.body()) {
                        if (response.body().getStatus() == 200) {
                            // Balance is shown with two decimals; for example, a umoney of 12.5 is
                            // formatted by "%.2f" to "12.50" and displayed as "12.50金币".
                            String s = String.format("%.2f", Double.valueOf(response.body().getData().getUmoney()));
                            jinbi.setText(s + "金币");
                        } else {
                            // Any status other than 200 shows the server's own message, and the
                            // balance text stays as it was.
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    // Transport or parsing errors arrive here. The message is toasted and also
                    // passed to ConnectFailed from the base class.
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
        }
    }

    /**
     * One handler serves all ten bound views. The six amount rows are mutually exclusive: the
     * tapped row gets the xiaogouxuan background, the other five get recharge_kuang, and money is
     * set to match. The two channel rows work the same way for zhifu.
     */
    @OnClick({R.id.black, R.id.five_handrean_rech, R.id.five_rech, R.id.one_handrean_rech, R.id.recharge_qu, R.id.ten_handrean_rech, R.id.three_handrean_rech, R.id.two_rech,
            R.id.weixin_recharge, R.id.zhifubao_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            // Each amount case must update both the highlight and money. If a new row is added, it
            // has to reset every other row here and in the other five cases, or two rows will look
            // selected while only the last money value is charged.
            case R.id.two_rech:   // 20
                twoRech.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                fiveRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                threeHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                money = "20";
                break;
            case R.id.five_rech:    //  50元充值
                twoRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveRech.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                oneHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                threeHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                money = "50";
                break;
            case R.id.one_handrean_rech:    //  100
                twoRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanRech.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                threeHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                money = "100";
                break;
            case R.id.recharge_qu:    // 确认充值
                // Example: tap zhifubao_recharge (zhifu becomes "1"), then five_rech (money
                // becomes "50"), then confirm. zhiFuBaoTask then posts type "1" with money "50".
                if (zhifu.equals("1")) {    //支付宝支付
                    LogUtils.e("zhifubao");
                    zhiFuBaoTask();
                } else {     //微信支付
                    initWeixinZhiFuTask();
                }
                break;
            case R.id.ten_handrean_rech:   //  1000
                twoRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                threeHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenHandreanRech.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                money = "1000";
                break;
            case R.id.three_handrean_rech:   //  300
                twoRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                threeHandreanRech.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                fiveHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                money = "300";
                break;
            case R.id.five_handrean_rech:   //   500
                twoRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                threeHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fiveHandreanRech.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                tenHandreanRech.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                money = "500";
                break;
            // Selecting a channel only changes zhifu and the two highlights; nothing is sent until
            // recharge_qu is tapped.
            case R.id.weixin_recharge:    // 微信充值
                weixinRecharge.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                zhifubaoRecharge.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                zhifu = "2";
                break;
            case R.id.zhifubao_recharge:   //   支付宝
                weixinRecharge.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                zhifubaoRecharge.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                zhifu = "1";
                break;
        }
    }

    /**
     * Posts userid, type "2" and the current money to infopayWeicin. On status 200 it builds a
     * WeChat PayReq from the returned order fields, installs a success callback, and sends the
     * request to WeChat. The balance is refreshed only when that callback fires.
     */
    public void initWeixinZhiFuTask() {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);////设置可以用“返回键”让Dialog取消
        dialog.setCanceledOnTouchOutside(false);//设置不能用“点击Dialog外部任意区域”让Dialog取消
        dialog.setMessage("Loading");
        dialog.show();
        // The "userid" entry holds the same "authorization" value that is also passed as the first
        // argument of the call.
        Map map = new HashMap<>();
        map.put("userid", Objects.requireNonNull(userSettings.getString("authorization", "")));
        map.put("type", "2");
        map.put("money", money);
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().infopayWeicin(userSettings.getString("authorization", ""), map).enqueue(new Callback<InfopayWeicinModel>() {
                @SuppressLint("ApplySharedPref")
                @Override
                public void onResponse(Call<InfopayWeicinModel> call, Response<InfopayWeicinModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    if (null != response.body()) {
                        if (response.body().getStatus() == 200) {
                            // commit() writes synchronously, so the returned APP_ID is already
                            // stored in the "setting" preferences before control passes to WeChat.
                            SharedPreferences.Editor editor = getSharedPreferences("setting", MODE_PRIVATE).edit();
                            editor.putString("APP_ID", response.body().getData().getAppid());
                            editor.commit();
                            // The API object is created and the id is registered before sendReq,
                            // which is the order the WeChat SDK expects.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WX_APP_ID", false);
                            // 将应用的appId注册到微信
                            msgApi.registerApp("YOUR_WX_APP_ID");
                            // Every PayReq field except packageValue comes straight from the
                            // server response. The server's sign covers these values, so altering
                            // any of them here would make WeChat reject the payment.
                            PayReq request = new PayReq();
                            request.appId = response.body().getData().getAppid();
                            LogUtils.e("appid:" + response.body().getData().getAppid());
                            request.partnerId = response.body().getData().getPartnerid();//商户号
                            LogUtils.e("partnerId:" + response.body().getData().getPartnerid());
                            request.prepayId = response.body().getData().getPrepayid();  //订单号
                            LogUtils.e("prepayId:" + response.body().getData().getPrepayid());
                            request.packageValue = "Sign=WXPay"; // 固定参数
                            request.nonceStr = response.body().getData().getNoncestr();//随机字符串
                            LogUtils.e("nonceStr:" + response.body().getData().getNoncestr());
                            request.timeStamp = response.body().getData().getTimestamp();//时间戳
                            LogUtils.e("timeStamp:" + response.body().getData().getTimestamp());
                            request.sign = response.body().getData().getSign();
                            LogUtils.e("sign:" + response.body().getData().getSign());
                            // The callback is stored in a static field before sendReq, so it is in
                            // place when the payment result comes back through WXPayEntryActivity.
                            // onSucceed re-queries the balance.
                            WXPayEntryActivity.wxCallbacck = new WXPayEntryActivity.WxCallbacck() {
                                @Override
                                public void onSucceed() {
                                    LogUtils.e("fdasgdfgddsfa");
                                    initSelectUsersByUserid();
                                }
                            };
                            // sendReq returns at once; the payment result is not delivered to this
                            // method.
                            msgApi.sendReq(request);
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                }

                @Override
                public void onFailure(Call<InfopayWeicinModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Same request flow as the WeChat task, but with type "1" and the infopay endpoint. The
     * returned data is handed to AlipayUtil as the order information.
     */
    public void zhiFuBaoTask() {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);////设置可以用“返回键”让Dialog取消
        dialog.setCanceledOnTouchOutside(false);//设置不能用“点击Dialog外部任意区域”让Dialog取消
        dialog.setMessage("Loading");
        dialog.show();
        Map map = new HashMap<>();
        map.put("userid", Objects.requireNonNull(userSettings.getString("authorization", "")));
        map.put("type", "1");
        map.put("money", money);
        if (checkNetwork()) {
            CreateRequestEntity.getWebService().infopay(userSettings.getString("authorization", ""), map).enqueue(new Callback<InfopayModel>() {
                @Override
                public void onResponse(Call<InfopayModel> call, Response<InfopayModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    dialog.dismiss();
                    if (null != response.body()) {
                        if (response.body().getStatus() == 200) {
                            AlipayUtil.getInstance().pay(RechargeActivity.this, response.body().getData(), true, new AlipayUtil.AlipayCallBack() {
                                @Override
                                public void callBack(AlipayUtil.PayResult result) {
                                    // A result status of "9000" refreshes the balance, and "6001"
                                    // toasts the message from the order response. Any other status
                                    // produces no visible reaction.
                                    if (result.getResultStatus().equals("9000")) {
                                        initSelectUsersByUserid();
                                    } else if (result.getResultStatus().equals("6001")) {
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                }
                            });
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                }

                @Override
                public void onFailure(Call<InfopayModel> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    ConnectFailed(t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static WeChat callback so it no longer references this destroyed activity or
        // calls initSelectUsersByUserid on it.
        WXPayEntryActivity.wxCallbacck = null;
        System.gc();
    }
}
