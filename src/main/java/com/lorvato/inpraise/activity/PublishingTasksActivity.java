/*
 * Runs the screen where a user publishes a paid task of the type passed in the "title_biaoti"
 * extra. initView maps that extra to a parent_type_name and type_name pair, and initTaskMinMoney
 * then asks the server for that type's minimum unit price. Two text watchers recompute the unit
 * price and the marked-up total whenever the count or the total changes; they show either the
 * publish button or its disabled twin. Tapping publish checks login, credibility and the form,
 * then TaskFabu_Task sends the values shown on screen to saveTask.
 */
package com.lorvato.inpraise.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.SelectTaskMinMoneyModel;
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
 * The fields minMoney, totalMoney and is_senior are shared by the watchers, the senior toggle and
 * the publish task, so each recalculation has to leave them consistent with what is displayed.
 */
public class PublishingTasksActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qiandao)
    ImageView qiandao;
    @BindView(R.id.title_bioo)
    TextView titleBioo;
    @BindView(R.id.tasks_edit)
    EditText tasksEdit;
    @BindView(R.id.xuanshang_edit)
    EditText xuanshangEdit;
    @BindView(R.id.xuanshang_type)
    TextView xuanshangType;
    @BindView(R.id.xuanshang_number_edit)
    EditText xuanshangNumberEdit;
    @BindView(R.id.zonggongjinbi_edit)
    EditText zonggongjinbiEdit;
    /**
     * Shows the marked-up total; its text is sent unchanged as t_amount.
     */
    @BindView(R.id.zongjinbi)
    TextView zongjinbi;
    @BindView(R.id.task_renwu_type)
    TextView taskRenwuType;
    @BindView(R.id.renwu_shenhe_time)
    TextView renwuShenheTime;
    /**
     * This icon and gaojiguanzhuOpen are a two-state toggle: exactly one is visible, and tapping
     * the visible one swaps them and flips is_senior.
     */
    @BindView(R.id.gaojiguanzhu_close)
    ImageView gaojiguanzhuClose;
    @BindView(R.id.gaojiguanzhu_open)
    ImageView gaojiguanzhuOpen;
    /**
     * Shows the unit price followed by the two-character suffix "金币"; TaskFabu_Task strips those
     * two characters to get t_money.
     */
    @BindView(R.id.zongjinbi_number)
    TextView zongjinbiNumber;
    /**
     * Raw extra from the launching Intent; initView compares it against a fixed list of task
     * names.
     */
    private String title_biaoti;
    //选中类型
    private String parent_type_name = "";
    /**
     * Stays empty unless initView matches title_biaoti. Sent as type_name both in the
     * minimum-price query and with the task.
     */
    private String type_name = "";
    /**
     * Minimum unit price from the server. It stays 0 until initTaskMinMoney succeeds, so until
     * then any finite, non-negative unit price passes the check in the watchers.
     */
    double minMoney;
    /**
     * Total plus the 10% markup, before any senior factor. The senior toggle multiplies this
     * stored value instead of re-reading the input fields.
     */
    double totalMoney;
    /**
     * "1" means senior is on, and the displayed total is then multiplied by 1.3; "2" means off.
     * The value is sent as is_senior.
     */
    String is_senior = "2";
    /**
     * Warning text naming the minimum unit price. It is visible only while the current unit price
     * is below minMoney or is not a finite number.
     */
    @BindView(R.id.meidanzuidi)
    TextView meidanzuidi;
    @BindView(R.id.task_fabuwei)
    TextView task_fabuwei;
    @BindView(R.id.task_fabu)
    TextView task_fabu;
    @BindView(R.id.zhidingxinxi_edit)
    EditText zhidingxinxiEdit;
    /**
     * Row holding zhidingxinxiEdit; initView makes it visible only for the "指定评论" types.
     */
    @BindView(R.id.zhidnig)
    LinearLayout zhidnig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishing_tasks);
        ButterKnife.bind(this);
        // The type must be known before the query, because initTaskMinMoney sends parent_type_name
        // and type_name; initView therefore runs first.
        title_biaoti = getIntent().getStringExtra("title_biaoti");
        initView(title_biaoti);
        initTaskMinMoney();
        initData();
    }

    /**
     * Both watchers run the same calculation, each taking the other field as the second operand,
     * so editing either field refreshes the unit price, the button state and the total.
     */
    private void initData() {
        xuanshangNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e(s.toString());
                // An empty count resets both displays to 0 without touching totalMoney or the
                // button visibility.
                if (StringUtils.isEmpty(s.toString())) {
                    zongjinbi.setText("0");
                    zongjinbiNumber.setText("0" + "金币");
                } else {
                    // Nothing is recomputed until the total has been entered as well.
                    if (StringUtils.isNotEmpty(zonggongjinbiEdit.getText().toString())) {
                        // Example: total 100 and count 20 give a unit price of 5.0, displayed as
                        // "5.00金币"; with minMoney 6 the disabled button and the warning are shown.
                        double sumPrice = Double.parseDouble(zonggongjinbiEdit.getText().toString());
                        // Double.parseDouble throws on text it cannot parse. A count of 0 gives
                        // Infinity, or NaN when the total is also 0, and String.format prints
                        // those words instead of digits; such a price is refused below.
                        double divide = sumPrice / Double.parseDouble(s.toString());
                        String divide_price = String.format("%.2f", divide);

                        // Whichever branch runs, the unit price text is updated; only which button
                        // is visible changes.
                        if (minMoney > divide || Double.isInfinite(divide) || Double.isNaN(divide)) {
                            task_fabuwei.setVisibility(View.VISIBLE);
                            task_fabu.setVisibility(View.GONE);
                            meidanzuidi.setVisibility(View.VISIBLE);
                            zongjinbiNumber.setText(divide_price + "金币");
                        } else {
                            task_fabuwei.setVisibility(View.GONE);
                            task_fabu.setVisibility(View.VISIBLE);
                            meidanzuidi.setVisibility(View.GONE);
                            zongjinbiNumber.setText(divide_price + "金币");
                        }
                        /**
                         * 加成
                         */
                        totalMoney = sumPrice + 0.1 * sumPrice;

                        // 10% markup: a total of 100 becomes 110.00, or 143.00 with the 1.3 senior
                        // factor while senior is on.
                        String chenge_price = String.format("%.2f", is_senior.equals("1") ? totalMoney * 1.3 : totalMoney);

                        zongjinbi.setText(chenge_price);
                    }
                }
            }
        });

        // MoneyValueFilter limits what can be typed into the total field before the watcher parses
        // it.
        zonggongjinbiEdit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        zonggongjinbiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e(s.toString());
                // Same reset as the count watcher when the total is cleared.
                if (StringUtils.isEmpty(s.toString())) {
                    zongjinbi.setText("0");
                    zongjinbiNumber.setText("0" + "金币");
                } else {
                    if (StringUtils.isNotEmpty(xuanshangNumberEdit.getText().toString())) {
                        // The count is parsed as a double, so the division below never throws; a
                        // count of 0 gives Infinity and is refused by the check.
                        double taskNumber = Double.parseDouble(xuanshangNumberEdit.getText().toString());
                        double sumPrice = Double.parseDouble(s.toString());

                        // Example: total 50 and count 4 give 12.5, shown as "12.50金币"; totalMoney
                        // becomes 55.0, and the total shows 55.00, or 71.50 with senior on.
                        double divide = sumPrice / taskNumber;
                        String divide_price = String.format("%.2f", divide);

                        if (minMoney > divide || Double.isInfinite(divide) || Double.isNaN(divide)) {
                            task_fabuwei.setVisibility(View.VISIBLE);
                            task_fabu.setVisibility(View.GONE);
                            meidanzuidi.setVisibility(View.VISIBLE);
                            zongjinbiNumber.setText(divide_price + "金币");
                        } else {
                            task_fabuwei.setVisibility(View.GONE);
                            task_fabu.setVisibility(View.VISIBLE);
                            meidanzuidi.setVisibility(View.GONE);
                            zongjinbiNumber.setText(divide_price + "金币");
                        }
                        /**
                         * 加成
                         */
                        totalMoney = sumPrice + 0.1 * sumPrice;

                        String chenge_price = String.format("%.2f", is_senior.equals("1") ? totalMoney * 1.3 : totalMoney);

                        zongjinbi.setText(chenge_price);
                    }
                }
            }
        });
    }

    /**
     * 查询最低任务金额
     */
    public void initTaskMinMoney() {
        // The dialog is dismissed in both callbacks below, or at once without network; it is
        // cancelable with Back but not by touching outside.
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);// 创建对话框
        dialog.setCancelable(true);// 设置是否可以通过点击Back键取消
        dialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        dialog.setMessage("Loading");
        dialog.show();
        LogUtils.e("parent_type_name:" + parent_type_name + "--type_name:" + type_name);

        if (checkNetwork()) {

            // Retrofit delivers these callbacks on the main thread on Android, so they may update
            // the views directly.
            CreateRequestEntity.getWebService().selectTaskMinMoney(parent_type_name, type_name).enqueue(new Callback<SelectTaskMinMoneyModel>() {
                @Override
                public void onResponse(Call<SelectTaskMinMoneyModel> call, Response<SelectTaskMinMoneyModel> response) {
                    LogUtils.e(new Gson().toJson(response.body()));

                    dialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getStatus() == 200) {

                            // From here on, every watcher run compares the unit price with this
                            // value. Text typed before the response came back is only checked
                            // again when one of the fields changes.
                            minMoney = response.body().getData().getMiniMoney();

                            // The warning label is filled here but stays hidden until a watcher
                            // finds the unit price too low.
                            meidanzuidi.setText("单价必须大于" + minMoney + "金币");


                        } else {
                            // A non-200 status leaves minMoney at 0.
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show("暂无数据");
                    }

                }

                @Override
                public void onFailure(Call<SelectTaskMinMoneyModel> call, Throwable t) {

                    // The dialog is dismissed after the error has been reported through
                    // ConnectFailed.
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
     * Each branch sets the two headings, the parent and child type names, and the visibility of
     * the specify-info row. An unmatched title changes neither the names nor the row.
     */
    private void initView(String title_biaoti) {
        title.setText("发布任务");
        // Hides the sign-in icon that the shared title bar layout contains.
        qiandao.setVisibility(View.GONE);
        // The "指定评论…" types show the specify-info row, whose text is sent as specify_info when not
        // empty. Every other type hides it.
        if (title_biaoti.equals("爆音关注")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);

            parent_type_name = "爆音";
            type_name = "爆音关注";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("爆音点赞")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "爆音";
            type_name = "爆音点赞";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("爆音评论")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "爆音";
            type_name = "爆音评论";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("爆音套餐")) {
            // Package types show a combined heading listing follow, comment and like, while the
            // type label keeps the raw title.
            titleBioo.setText("爆音关注、评论、点赞");
            xuanshangType.setText(title_biaoti);
            parent_type_name = "爆音";
            type_name = "爆音套餐";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("爆音指定评论点赞")) {
            titleBioo.setText("指定评论点赞");
            xuanshangType.setText("指定评论点赞");
            parent_type_name = "爆音";
            type_name = "爆音指定评论点赞";
            zhidnig.setVisibility(View.VISIBLE);
        } else if (title_biaoti.equals("爆音指定评论回复")) {
            titleBioo.setText("指定评论回复");
            xuanshangType.setText("指定评论回复");
            parent_type_name = "爆音";
            type_name = "爆音指定评论回复";
            zhidnig.setVisibility(View.VISIBLE);
        } else if (title_biaoti.equals("音乐拍同款")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "爆音";
            type_name = "音乐拍同款";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("爆音分享")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "爆音";
            type_name = "爆音分享";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("快手点赞")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "快手";
            type_name = "快手点赞";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("快手关注")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "快手";
            type_name = "快手关注";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("快手评论")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "快手";
            type_name = "快手评论";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("快手套餐")) {
            titleBioo.setText("快手关注、评论、点赞");
            xuanshangType.setText(title_biaoti);
            parent_type_name = "快手";
            type_name = "快手套餐";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("快手指定评论点赞")) {
            titleBioo.setText("指定评论点赞");
            xuanshangType.setText("指定评论点赞");
            parent_type_name = "快手";
            type_name = "快手指定评论点赞";
            zhidnig.setVisibility(View.VISIBLE);
        } else if (title_biaoti.equals("快手指定评论回复")) {
            titleBioo.setText("指定评论回复");
            xuanshangType.setText("指定评论回复");
            parent_type_name = "快手";
            type_name = "快手指定评论回复";
            zhidnig.setVisibility(View.VISIBLE);
        } else if (title_biaoti.equals("火山关注")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "火山";
            type_name = "火山关注";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("火山点赞")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "火山";
            type_name = "火山点赞";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("火山分享")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "火山";
            type_name = "火山分享";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("火山评论")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "火山";
            type_name = "火山评论";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("火山套餐")) {
            titleBioo.setText("火山关注、评论、点赞");
            xuanshangType.setText(title_biaoti);
            parent_type_name = "火山";
            type_name = "火山套餐";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("小红书关注")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "小红书";
            type_name = "小红书关注";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("小红书点赞")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "小红书";
            type_name = "小红书点赞";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("小红书收藏")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "小红书";
            type_name = "小红书收藏";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("小红书评论")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "小红书";
            type_name = "小红书评论";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("小红书套餐")) {
            titleBioo.setText("小红书关注、评论、点赞");
            xuanshangType.setText(title_biaoti);
            parent_type_name = "小红书";
            type_name = "小红书套餐";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("头条关注")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            // Here the parent name is "今日头条", not the "头条" prefix of the title, so the parent
            // cannot be derived from the title text.
            parent_type_name = "今日头条";
            type_name = "头条关注";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("头条点赞")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "今日头条";
            type_name = "头条点赞";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("头条收藏")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "今日头条";
            type_name = "头条收藏";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("头条评论")) {
            titleBioo.setText(title_biaoti);
            xuanshangType.setText(title_biaoti);
            parent_type_name = "今日头条";
            type_name = "头条评论";
            zhidnig.setVisibility(View.GONE);
        } else if (title_biaoti.equals("头条套餐")) {
            titleBioo.setText("头条关注、评论、点赞");
            xuanshangType.setText(title_biaoti);
            parent_type_name = "今日头条";
            type_name = "头条套餐";
            zhidnig.setVisibility(View.GONE);
        }

        // This label is the same for every type.
        taskRenwuType.setText("发布高级任务");
    }

    @OnClick({R.id.black, R.id.binding_page_jiaocheng, R.id.gaojiguanzhu_close, R.id.gaojiguanzhu_open, R.id.task_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.binding_page_jiaocheng:
                // The tutorial screen receives the parent platform name, not the specific task
                // type.
                startActivity(new Intent(context, CourseActivity.class).putExtra("type_name", parent_type_name));
                break;
            case R.id.black:
                finish();
                break;
            case R.id.gaojiguanzhu_close:
                // The "close" icon is visible while senior is off; tapping it turns senior on.
                // Example: a totalMoney of 110 shows 143.00.
                gaojiguanzhuClose.setVisibility(View.GONE);
                gaojiguanzhuOpen.setVisibility(View.VISIBLE);
                is_senior = "1";
                double total = totalMoney * 1.3;
                String chenge_price = String.format("%.2f", total);
                zongjinbi.setText(chenge_price);
                break;
            case R.id.gaojiguanzhu_open:
                // Turning senior off shows totalMoney unchanged, e.g. 110.00.
                gaojiguanzhuClose.setVisibility(View.VISIBLE);
                gaojiguanzhuOpen.setVisibility(View.GONE);
                is_senior = "2";
                String show_price = String.format("%.2f", totalMoney);
                zongjinbi.setText(show_price);
                break;
            case R.id.task_fabu:
                // The "Login" flag and "credibility" are read from userSettings, so they reflect
                // the values last stored there.
                if (userSettings.getBoolean("Login", false)) {
                    int credibility = userSettings.getInt("credibility", 0);
                    // A credibility of exactly 150 is still refused; the task can only be
                    // published above 150.
                    if (credibility <= 150) {
                        ToastUtils.show("您的信誉值极低，不能发布任务");
                    } else {
                        // Each check returns at its first failure with its own toast, so only one
                        // problem is reported per tap.
                        if (StringUtils.isEmpty(tasksEdit.getText().toString())) {
                            ToastUtils.show("请粘贴作品连接");
                            return;
                        }
                        if (StringUtils.isEmpty(xuanshangEdit.getText().toString())) {
                            ToastUtils.show("请填写悬赏标题");
                            return;
                        }
                        if (StringUtils.isEmpty(xuanshangNumberEdit.getText().toString())) {
                            ToastUtils.show("请填写悬赏数量");
                            return;
                        }
                        if (StringUtils.isEmpty(zonggongjinbiEdit.getText().toString())) {
                            ToastUtils.show("请填悬赏总金币");
                            return;
                        }
                        // Only the presence of "http" anywhere in the text is checked, so text
                        // pasted with a prefix passes; doInBackground trims that prefix for 小红书
                        // links.
                        if (!tasksEdit.getText().toString().contains("http")) {
                            ToastUtils.show("您的作品链接不正确，请重新黏贴作品链接");
                            return;
                        }
                        // The price minimum is not checked again here: task_fabu is only reachable
                        // while the watchers have found the unit price valid.
                        new TaskFabu_Task().execute();
                    }
                } else {
                    ToastUtils.show("您未登录，请登录");
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 发布任务
     */
    class TaskFabu_Task extends AsyncTask<Void, Void, Void> {
        /**
         * Shown in onPreExecute and dismissed in the network callbacks (or at once when there is
         * no network), not in onPostExecute, because the request finishes after doInBackground
         * returns.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        /**
         * Runs on the main thread before doInBackground, so the dialog is visible while the
         * request is prepared.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);// 设置是否可以通过点击Back键取消
            dialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
            dialog.setMessage("Loading");
            dialog.show();
        }


        @Override
        protected Void doInBackground(Void... voids) {

            // Values are taken from the displayed text rather than recomputed, so what is sent
            // matches what the user last saw.
            String unitPriceText = zongjinbiNumber.getText().toString();
            String taskUrl = tasksEdit.getText().toString();
            if (parent_type_name.equals("小红书")){
                int index = taskUrl.indexOf("http");
                taskUrl = taskUrl.substring(index);
            }


            // The keys must match the form fields that saveTask sends.
            Map<String, String> map = new HashMap<>();
            // The stored authorization value is sent both as userid here and as the first argument
            // of saveTask.
            map.put("userid", userSettings.getString("authorization", ""));
            map.put("is_senior", is_senior);
            map.put("task_url", taskUrl);
            map.put("t_title", xuanshangEdit.getText().toString());
            map.put("task_num", xuanshangNumberEdit.getText().toString());
            // Drops the last two characters, the "金币" suffix: "5.00金币" becomes "5.00", and "0金币"
            // becomes "0".
            map.put("t_money", unitPriceText.substring(0, unitPriceText.length() - 2));
            // Already includes the 10% markup and, when is_senior is "1", the 1.3 factor.
            map.put("t_amount", zongjinbi.getText().toString());
            map.put("parent_type_name", parent_type_name);
            map.put("type_name", type_name);
            // specify_info is sent only when something was typed. The row is hidden for other
            // types, but text left in the field would still be sent.
            if (StringUtils.isNotEmpty(zhidingxinxiEdit.getText().toString())) {
                map.put("specify_info", zhidingxinxiEdit.getText().toString());
            }

            if (checkNetwork()) {

                // enqueue returns at once, so doInBackground ends before the response arrives; the
                // callbacks handle the dialog and the result.
                CreateRequestEntity.getWebService().saveTask(userSettings.getString("authorization", ""), map).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));

                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                ToastUtils.show("发布成功");
                                // Closes the screen only after the server accepts the task with
                                // status 200; any other outcome keeps the form for another try.
                                finish();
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
                // No network, so no callback: Dialog.dismiss may be called from this thread.
                dialog.dismiss();
            }
            // The AsyncTask returns no result; all outcomes are reported from the Retrofit
            // callbacks.
            return null;
        }
    }
}
