/*
 * Lists submitted tasks for review, each row showing the submitter's avatar, task title, nickname,
 * a VIP mark, a countdown to the end of the review period and a grid of the submitted images. Two
 * buttons act on a row: approve asks for confirmation and calls passTask, and reject opens a
 * dialog that requires a reason and calls notpassTask. Both requests send the "authorization"
 * string from the "setting" preferences, are skipped when checkNetwork() reports no connection,
 * and on a 200 status finish the hosting TaskListActivity. Failures show the raw message and then
 * a grouped message from ConnectFailed.
 */
package com.lorvato.inpraise.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.TaskListActivity;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.SelectTaskSubmitListModel;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.GlideUtil;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.NetWorkUtils;
import com.lorvato.inpraise.utils.ScreenUtils;
import com.lorvato.inpraise.utils.TimeUtils;
import com.lorvato.inpraise.widget.RushBuyCountDownTimerView;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.widget.dialog.DialogUtil;
import com.lorvato.inpraise.widget.dialog.currency.BaseDialog;
import com.lorvato.inpraise.widget.dialog.currency.BaseViewConvertListener;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;
import com.lorvato.inpraise.widget.dialog.currency.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyHolder> {

    /**
     * Holds the reason field of the most recently built reject dialog; it is shared by all rows
     * and read when that dialog's confirm button is tapped.
     */
    EditText edit_Text;
    public SharedPreferences userSettings;

    private Context context;
    private List<SelectTaskSubmitListModel.DataBean> list;
    private TaskListActivity taskListActivity;

    public TaskListAdapter(Context context, TaskListActivity taskListActivity) {
        this.context = context;
        this.taskListActivity = taskListActivity;
        // Opened once here so every click handler can read the stored "authorization" value from
        // it.
        userSettings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public void addData(List<SelectTaskSubmitListModel.DataBean> list) {
        // Replaces the list reference without notifying the RecyclerView; it must be set before
        // the first getItemCount or bind, since both read it.
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        LogUtils.e("" + list.get(position).getIs_vip());
        // Length of the review period in milliseconds: 2 hours (7,200,000) when getIs_vip() is 1,
        // otherwise 24 hours (86,400,000). The divisions below also use millisecond units, so
        // startTime and dateNow are combined with it as millisecond values.
        long zhouqi = list.get(position).getIs_vip() == 1 ? 2*60*60*1000 : 24*60*60*1000;
        String ctime = list.get(position).getCtime();
        LogUtils.e(ctime);
        long startTime = TimeUtils.timeStrToSecond(ctime);
        LogUtils.e(startTime+"");
        // The current time is written with the same pattern and parsed by the same helper as
        // ctime, so both ends of the comparison go through one conversion, and the current time
        // loses its fraction of a second.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        LogUtils.e(format);
        long dateNow = TimeUtils.timeStrToSecond(format);
        LogUtils.e(dateNow+"");
        long endTime = startTime + zhouqi;
        LogUtils.e(endTime+"");
        // The countdown is set and started only while the deadline is still ahead; past it, the
        // countdown is set to zero, which stops any earlier row's countdown in a recycled holder.
        if (endTime > dateNow) {
            long remainTime = endTime-dateNow;
            LogUtils.e(remainTime+"");
            //根据相差毫秒数计算天数
            long days =remainTime / (1000 * 60 * 60 * 24);
            long Ttime =remainTime - days * 1000 * 60 * 60 * 24;
            //根据相差毫秒数计算小时
            long hours = Ttime / (1000 * 60 * 60);
            Ttime = Ttime - hours * 1000 * 60 * 60;
            //根据相差毫秒数计算分钟
            long minutes = Ttime / (1000 * 60);
            Ttime = Ttime - minutes * 1000 * 60;
            //根据相差毫秒数计算秒钟
            long seconds = Ttime / 1000;
            holder.rushBuy.setTime(String.valueOf(hours),String.valueOf(minutes), String.valueOf(seconds));
            holder.rushBuy.start();
        } else {
            holder.rushBuy.setTime("0", "0", "0");
        }
        GlideUtil.loadRoundImage(context, 15, list.get(position).getHead_img(), holder.taskListImg);

        holder.taskListDes.setText(list.get(position).getT_title());
        holder.taskListDesJuti.setText(list.get(position).getNickname());
        String submitImages = list.get(position).getSubmit_task_img();
        // VIP rows, the same ones given the 2-hour period above, show mine_huangguan; other rows
        // hide it so that recycled rows are reset.
        if (list.get(position).getIs_vip() == 1) {
            holder.mine_huangguan.setVisibility(View.VISIBLE);
        } else {
            holder.mine_huangguan.setVisibility(View.GONE);
        }

        // A new listener is set on every bind; the position it captures is used at click time to
        // read the task id from list.
        holder.taskListDesTongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil dialogUtil = new DialogUtil(context);
                dialogUtil.alertAdoptDialog("是否通过这条任务？");
                dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                    @Override
                    public void confirm() {
                        // The loading dialog is shown before the network check, so every path
                        // below must dismiss it; the no-network branch, onResponse and onFailure
                        // each do.
                        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
                        dialog.setCancelable(true);// 设置是否可以通过点击Back键取消
                        dialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
                        dialog.setMessage("Loading");
                        dialog.show();
                        // When checkNetwork() returns false no request is made and the loading
                        // dialog is dismissed.
                        if (checkNetwork()) {
                            CreateRequestEntity.getWebService().passTask(userSettings.getString("authorization", ""), list.get(position).getId()).enqueue(new Callback<BaseModel>() {
                                @Override
                                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                    LogUtils.e(new Gson().toJson(response.body()));
                                    // Dismissed before the body is inspected, so the indicator
                                    // closes whatever the response holds.
                                    dialog.dismiss();
                                    if (response.body() != null) {
                                        // Only status 200 counts as success; any other status
                                        // shows the server's message and keeps the activity open,
                                        // and a null body shows a fixed no-data message.
                                        if (response.body().getStatus() == 200) {
                                            ToastUtils.show(response.body().getMsg());
                                            taskListActivity.finish();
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
                                    // The raw message is toasted first, then ConnectFailed shows a
                                    // grouped message for the same failure.
                                    ConnectFailed(t.getMessage());
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });


        holder.taskListDesButongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reject dialog gets no loading indicator. It stays open through the request
                // and closes only on a 200 status or the cancel button, so a failed or refused
                // request can be retried with the same reason.
                CustomDialog.init().setLayoutId(R.layout.task_list_weitongguo).setConvertListener(new BaseViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, final BaseDialog dialog) {
                        edit_Text = viewHolder.getView(R.id.weitongguo_edit);
                        viewHolder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty reason only shows a prompt; no request is made and the
                                // dialog stays open.
                                if (StringUtils.isEmpty(edit_Text.getText().toString())) {
                                    ToastUtils.show("请输入不通过理由");
                                } else {
                                    // When checkNetwork() returns false nothing else happens here,
                                    // because checkNetwork has already offered the settings
                                    // prompt.
                                    if (checkNetwork()) {
                                        CreateRequestEntity.getWebService().notpassTask(userSettings.getString("authorization", ""), list.get(position).getId(), edit_Text.getText().toString()).enqueue(new Callback<BaseModel>() {
                                            @Override
                                            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                                LogUtils.e(new Gson().toJson(response.body()));
                                                if (response.body() != null) {
                                                    if (response.body().getStatus() == 200) {
                                                        ToastUtils.show(response.body().getMsg());
                                                        dialog.dismiss();
                                                        taskListActivity.finish();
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
                                            }
                                        });
                                    }
                                }
                            }
                        });
                        viewHolder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setWidth(ScreenUtils.screenWidth(context) / 4).setShowCenter(true).setOutCancel(false).show(taskListActivity.getSupportFragmentManager());
            }
        });

        // Splits the comma-separated image string into the grid's entries: "a,b" gives two, and an
        // empty string still gives one empty entry, since String.split returns the whole input
        // when there is no match.
        String[] images = submitImages.split(",");
        List<String> imageList = new ArrayList<>(images.length);
        for (String image : images) {
            imageList.add(image);
        }
        // A new GridAdapter is built on every bind, so the grid always shows this row's images.
        GridAdapter adapter = new GridAdapter(context, imageList, taskListActivity);
        holder.gridview.setAdapter(adapter);
    }

    /**
     * Shows the prompt and returns false at once without waiting for the user. Confirming the
     * prompt only opens the Wi-Fi settings screen, so the user has to start the action again
     * afterwards.
     */
    public boolean checkNetwork() {
        if (!NetWorkUtils.isNetworkAvalible(context)) {
            DialogUtil dialogUtil = new DialogUtil(context);
            dialogUtil.alertAdoptDialog("网络连接不可用,是否进行设置?");
            dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    context.startActivity(intent);
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * 网络连接失败
     */
    public void ConnectFailed(String message) {
        // StringUtils.isNotEmpty is false for null as well as for "", so a missing message shows
        // nothing.
        if (StringUtils.isNotEmpty(message)) {
            Log.e("message", message);
            // The single | evaluates all three contains calls but gives the same result as ||. The
            // first two branches show the same connection message, and any other text shows the
            // server error message.
            if (message.contains("Failed to connect") | message.contains("timeout") | message.contains("Not Found")) {
                ToastUtils.show("连接服务失败,请稍后重试");
            } else if (message.contains("Connection reset")) {
                ToastUtils.show("连接服务失败,请稍后重试");
            } else {
                ToastUtils.show( "服务器出错了啦！请重试");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches each row's child views once at inflation, so rebinding does not search the layout
     * again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        RushBuyCountDownTimerView rushBuy;
        ImageView taskListImg;
        TextView taskListDes;
        TextView taskListDesJuti;
        TextView taskListDesButongguo;
        TextView taskListDesTongguo;
        GridView gridview;
        ImageView mine_huangguan;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rushBuy = itemView.findViewById(R.id.rush_buy);
            taskListImg = itemView.findViewById(R.id.task_list_img);
            taskListDes = itemView.findViewById(R.id.task_list_des);
            taskListDesJuti = itemView.findViewById(R.id.task_list_des_juti);
            taskListDesButongguo = itemView.findViewById(R.id.task_list_des_butongguo);
            taskListDesTongguo = itemView.findViewById(R.id.task_list_des_tongguo);
            gridview = itemView.findViewById(R.id.gridview);
            mine_huangguan = itemView.findViewById(R.id.mine_huangguan);
        }
    }
}
