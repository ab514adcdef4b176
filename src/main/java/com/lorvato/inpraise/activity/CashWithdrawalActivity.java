/*
 * Runs a withdrawal screen: on open it loads the user's profile, shows the coin balance and either
 * the bound Alipay account or empty fields to bind one. The click handler records the chosen
 * amount tile in two fields, chuanzhi and menoy, and starts one of three AsyncTasks for load, bind
 * or withdraw. Each task shows a loading dialog and enqueues a Retrofit call, then closes the
 * dialog in the callback. Bind and withdraw both rerun the profile load on success, so the
 * bound-account display and balance always come from the server. The stored "authorization"
 * preference, written by the profile load, is sent as both user id and request header.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.LoginModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.MoneyValueFilter;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现
 */

public class CashWithdrawalActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.jinbi)
    TextView jinbi;
    @BindView(R.id.zhifubaozhanghao)
    EditText zhifubaozhanghao;
    @BindView(R.id.zhifubaoname)
    EditText zhifubaoname;
    @BindView(R.id.lijibangding)
    TextView lijibangding;
    @BindView(R.id.zhizhangxian)
    TextView zhizhangxian;
    @BindView(R.id.zhinamexian)
    TextView zhinamexian;
    @BindView(R.id.genghuanbangding)
    TextView genghuanbangding;
    @BindView(R.id.one_gold_coin)
    LinearLayout oneGoldCoin;
    @BindView(R.id.ten_gold_coin)
    LinearLayout tenGoldCoin;
    @BindView(R.id.thirty_gold_coin)
    LinearLayout thirtyGoldCoin;
    @BindView(R.id.fivety_gold_coin)
    LinearLayout fivetyGoldCoin;
    @BindView(R.id.one_handrean_gold_coin)
    LinearLayout oneHandreanGoldCoin;
    @BindView(R.id.other_gold_coin)
    LinearLayout otherGoldCoin;
    @BindView(R.id.other_jine)
    EditText otherJine;
    @BindView(R.id.cash_with_qu)
    TextView cashWithQu;
    /**
     * Declared with a starting value but never read or written anywhere in this class.
     */
    private String type = "1";
    /**
     * Sent as "type" with a withdrawal: "1" for the one-coin tile and the custom-amount tile, "2"
     * for the 10, 30, 50 and 100 tiles. Its starting value matches the one-coin default.
     */
    private String chuanzhi = "1";
    /**
     * Tile amount sent as "money"; an empty string marks the custom tile and makes TiXianTask read
     * otherJine instead.
     */
    private String menoy = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
        ButterKnife.bind(this);
        // Input on the custom amount field passes through the project's MoneyValueFilter before it
        // reaches the text.
        otherJine.setFilters(new InputFilter[]{new MoneyValueFilter()});
        initView();
    }

    /**
     * Hides the sign-in icon reused from the shared title bar and starts the first profile load,
     * which decides which account views are visible.
     */
    private void initView() {
        title.setText("提现");
        qiandao.setVisibility(View.GONE);
        //加载数据
        new RbMineTask().execute();
    }

    /**
     * Only ids listed in this annotation reach the method. A view acts only if its id is also
     * matched by a case below; listed ids with no matching case are ignored.
     */
    @OnClick({R.id.black, 2131230945, R.id.one_gold_coin, R.id.ten_gold_coin, R.id.thirty_gold_coin, R.id.fivety_gold_coin, R.id.one_handrean_gold_coin, R.id.other_gold_coin, R.id.cash_with_qu, 2131230965, 2131230903})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the screen; any task still in flight keeps running and its callback may still
            // touch these views.
            case R.id.black:
                finish();
                break;
            // Both edit fields must be non-empty before binding; an empty field shows a prompt and
            // sends nothing.
            case R.id.lijibangding:
                if (StringUtils.isEmpty(zhifubaozhanghao.getText().toString())) {
                    ToastUtils.show("请输入支付宝账号");
                    return;
                }
                if (StringUtils.isEmpty(zhifubaoname.getText().toString())) {
                    ToastUtils.show("请输入支付宝名称");
                    return;
                }
                //绑定
                new BindAlipayTask().execute();
                break;
            // Switches from the bound display back to the edit fields so a new account can be
            // entered. The edit fields keep whatever text they already held.
            case R.id.genghuanbangding:
                zhifubaozhanghao.setVisibility(View.VISIBLE);
                zhizhangxian.setVisibility(View.GONE);
                zhifubaoname.setVisibility(View.VISIBLE);
                zhinamexian.setVisibility(View.GONE);

                lijibangding.setVisibility(View.VISIBLE);
                genghuanbangding.setVisibility(View.GONE);

                break;
            // Every tile case paints the tapped tile with the selected background and the other
            // five with the plain frame, so exactly one tile looks selected. The pair of fields
            // then records the choice.
            case R.id.one_gold_coin:
                oneGoldCoin.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                tenGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                thirtyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fivetyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                otherGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                chuanzhi = "1";
                menoy = "1";
                break;
            case R.id.ten_gold_coin:
                oneGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenGoldCoin.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                thirtyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fivetyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                otherGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                chuanzhi = "2";
                menoy = "10";
                break;
            case R.id.thirty_gold_coin:
                oneGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                thirtyGoldCoin.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                fivetyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                otherGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                chuanzhi = "2";
                menoy = "30";
                break;
            case R.id.fivety_gold_coin:
                oneGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                thirtyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fivetyGoldCoin.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                oneHandreanGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                otherGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                chuanzhi = "2";
                menoy = "50";
                break;
            case R.id.one_handrean_gold_coin:
                oneGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                thirtyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fivetyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanGoldCoin.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                otherGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                chuanzhi = "2";
                menoy = "100";
                break;
            // Clearing menoy is what sends the withdrawal down the custom-amount path. For
            // example, typing 25.5 then gives money "25.5" with type "1".
            case R.id.other_gold_coin:
                oneGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                tenGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                thirtyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                fivetyGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                oneHandreanGoldCoin.setBackground(getResources().getDrawable(R.drawable.recharge_kuang));
                otherGoldCoin.setBackground(getResources().getDrawable(R.mipmap.xiaogouxuan));
                chuanzhi = "1";
                menoy = "";
                break;
            // The check reads the bound-account display views, not the edit fields. Those views
            // are filled only by a profile load that found a bound account, so withdrawal needs a
            // successful bind first.
            case R.id.cash_with_qu:
                if (StringUtils.isEmpty(zhizhangxian.getText().toString())) {
                    ToastUtils.show("请输入支付宝账号");
                    return;
                }
                if (StringUtils.isEmpty(zhinamexian.getText().toString())) {
                    ToastUtils.show("请输入支付宝名称");
                    return;
                }
                //提现
                new TiXianTask().execute();

                break;
        }
    }

    //获取请求
    class RbMineTask extends AsyncTask<Void, Void, Void> {
        /**
         * Built when the task object is created, so each execute uses a fresh dialog tied to the
         * activity context.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Back can dismiss the dialog, but a touch outside it cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // enqueue returns at once, so this method finishes before the response arrives.
            // Retrofit on Android delivers callbacks on the main thread, which is where the view
            // updates below run.
            if (checkNetwork()) {

                CreateRequestEntity.getWebService().selectUsersByUserid(userSettings.getString("authorization", "")).enqueue(new Callback<LoginModel>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        // A null body, such as from a non-2xx HTTP status, only shows a generic
                        // "no data" toast.
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                // Writes go to the "setting" file; the "authorization" key
                                // receives the server's user id, which the other tasks read back
                                // as both header and userid.
                                SharedPreferences.Editor editor = context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
                                editor.putString("userphone", response.body().getData().getUserphone());
                                editor.putString("authorization", response.body().getData().getId());
                                editor.putString("AddCredibility", response.body().getData().getAddCredibility() + "");
                                editor.putString("MinCredibility", response.body().getData().getMinCredibility() + "");
                                editor.putInt("credibility", response.body().getData().getCredibility());
                                editor.putString("userphone", response.body().getData().getUserphone());
                                // The head image is stored only when present, so an empty value
                                // leaves any earlier stored image in place.
                                if (StringUtils.isNotEmpty(response.body().getData().getHeadImg())) {
                                    editor.putString("HeadImg", response.body().getData().getHeadImg());
                                }

                                // A non-empty account number means an account is bound: the edit
                                // fields are hidden, the account and real name are shown as text,
                                // and the change button replaces the bind button.
                                if (StringUtils.isNotEmpty(response.body().getData().getApaylino())) {

                                    zhizhangxian.setVisibility(View.VISIBLE);
                                    zhinamexian.setVisibility(View.VISIBLE);
                                    zhifubaoname.setVisibility(View.GONE);
                                    zhifubaozhanghao.setVisibility(View.GONE);

                                    zhizhangxian.setText(response.body().getData().getApaylino());
                                    zhinamexian.setText(response.body().getData().getRealname());

                                    genghuanbangding.setVisibility(View.VISIBLE);
                                    lijibangding.setVisibility(View.GONE);
                                } else {
                                    //没有
                                    zhifubaoname.setVisibility(View.VISIBLE);
                                    zhifubaozhanghao.setVisibility(View.VISIBLE);

                                    lijibangding.setVisibility(View.VISIBLE);
                                    genghuanbangding.setVisibility(View.GONE);

                                }

                                editor.putBoolean("Login", true);
                                // commit writes the preferences synchronously, so they are saved
                                // before the balance text is set.
                                editor.commit();
                                // The balance is formatted to two decimals, for example 12.5
                                // becomes "12.50" and shows as "12.50金币".
                                String result = String.format("%.2f", response.body().getData().getUmoney());
                                jinbi.setText(result + "金币");

                            } else {
                                // Any status other than 200 shows the server's own message and
                                // changes no preferences or views.
                                ToastUtils.show(response.body().getMsg());
                            }
                        } else {
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        // On a transport failure the message is both toasted and passed to the
                        // base class's ConnectFailed before the dialog closes.
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());
                        dialog.dismiss();
                    }
                });

            } else {
                dialog.dismiss();
            }

            return null;
        }
    }

    //绑定提现信息
    class BindAlipayTask extends AsyncTask<Void, Void, Void> {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Text is read from the edit fields here at run time, so the values sent are whatever
            // they hold when the task starts.
            Map<String, String> map = new HashMap<>();
            map.put("userid", userSettings.getString("authorization", ""));
            map.put("realname", zhifubaoname.getText().toString());
            map.put("no_number", zhifubaozhanghao.getText().toString());
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().updateTiinfor(userSettings.getString("authorization", ""), map).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                ToastUtils.show(response.body().getMsg());
                                // Reloading the profile is what switches the screen to the bound
                                // display. The server message is shown on success and on failure
                                // alike.
                                new RbMineTask().execute();
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        } else {
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());

                        dialog.dismiss();
                    }
                });
            } else {
                dialog.dismiss();
            }
            return null;
        }
    }

    //提现任务
    class TiXianTask extends AsyncTask<Void, Void, Void> {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Map<String, String> map = new HashMap<>();
            map.put("userid", userSettings.getString("authorization", ""));
            // Picks the amount: the tile value when menoy is set, else the custom field. An empty
            // custom field stops the task with a prompt and a closed dialog, and no request is
            // made.
            if (StringUtils.isEmpty(menoy)) {
                if (StringUtils.isNotEmpty(otherJine.getText().toString())) {
                    map.put("money", otherJine.getText().toString());
                } else {
                    ToastUtils.show("请输入其他金额");
                    dialog.dismiss();
                    return null;
                }
            } else {
                // For example, the thirty tile gives money "30" and type "2" alongside userid.
                map.put("money", menoy);
            }
            // type is always sent, together with the tile value or the typed amount.
            map.put("type", chuanzhi);

            if (checkNetwork()) {
                CreateRequestEntity.getWebService().withdrawal(userSettings.getString("authorization", ""), map).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                // The reload starts before the toast, so the fresh balance and the
                                // server message arrive independently.
                                new RbMineTask().execute();
                                ToastUtils.show(response.body().getMsg());
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        } else {
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());

                        dialog.dismiss();
                    }
                });
            } else {
                dialog.dismiss();
            }
            return null;
        }
    }

}
