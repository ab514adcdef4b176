/*
 * Binds the tasks a user has published to RecyclerView rows, each showing its type, title, amount
 * and a total/remaining count. The refresh and pin actions first show a confirmation dialog
 * stating a 2-coin charge. On confirm, they check the network and send the request with the stored
 * authorization token; on status 200 they toast the server message and call initData on the
 * hosting activity to reload. The other taps open the task's submission list or its detail screen.
 * addData must be called before the adapter is asked for its item count.
 */
package com.lorvato.inpraise.activity.adapter;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.PublicDetailsActivity;
import com.lorvato.inpraise.activity.PublicatManagActivity;
import com.lorvato.inpraise.activity.TaskListActivity;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.SelectTaskByUseridModel;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.NetWorkUtils;
import com.lorvato.inpraise.widget.dialog.DialogUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * context must be a PublicatManagActivity, because a successful refresh or pin casts it to that
 * type to reload.
 */
public class PublicatManagAdapter extends RecyclerView.Adapter<PublicatManagAdapter.MyHolder> {
    private Context context;
    private List<SelectTaskByUseridModel.DataBean> list;
    public SharedPreferences userSettings;//创建sharedPreferences对象
    public PublicatManagAdapter(Context context) {
        this.context = context;
        // The "authorization" entry of these private preferences is the token sent with refresh
        // and pin, with "" passed when it is absent.
        userSettings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);//创建sharedPreferences对象
    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.publicat_manag_item, viewGroup, false);
        return new MyHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, @SuppressLint("RecyclerView") int i) {
        LogUtils.e(list.get(i).getTypeName());
        LogUtils.e(list.get(i).getStatus()+"");
        // A remaining count of exactly 0 reads as finished; any other value reads as in progress.
        if (list.get(i).getRemainingNum() == 0) {
            myHolder.managWancheng.setText("已完成");
        } else {
            myHolder.managWancheng.setText("进行中");
        }
        myHolder.managType.setText(list.get(i).getTypeName());
        myHolder.managRendes.setText(list.get(i).getTTitle());
        myHolder.managJine.setText(list.get(i).getTMoney() + "");
        // Shown as total over remaining: for example, 10 tasks with 3 left read "任务数量：10/" next to
        // "3".
        myHolder.managLeftNumber.setText("任务数量：" + list.get(i).getTaskNum() + "/");
        myHolder.managRightNumber.setText(list.get(i).getRemainingNum() + "");
        // All listeners capture the bind-time index i and read list at that index when clicked.
        myHolder.managShuaxin.setOnClickListener(new View.OnClickListener() {//刷新
            @Override
            public void onClick(View view) {
                DialogUtil dialogUtil = new DialogUtil(context);//刷新
                dialogUtil.alertAdoptDialog("刷新一次将扣2金币");
                dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                    @Override
                    public void confirm() {
                        if (checkNetwork()) {
                            // The same authorization token is passed twice, as the first and the
                            // third argument.
                            CreateRequestEntity.getWebService()
                                    .refleshTask(userSettings.getString("authorization", ""),
                                            list.get(i).getId(), userSettings.getString("authorization", ""))
                                    .enqueue(new Callback<BaseModel>() {
                                        @Override
                                        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                            LogUtils.e(new Gson().toJson(response.body()));
                                            if (response.body() != null) {
                                                // Success toasts the server message and then reloads
                                                // the whole list through the activity instead of
                                                // updating this row.
                                                if (response.body().getStatus() == 200) {
                                                    ToastUtils.show(response.body().getMsg());
                                                    ((PublicatManagActivity) context).initData();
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
                                            // The raw message is toasted first, and then
                                            // ConnectFailed shows its own classified toast.
                                            ConnectFailed(t.getMessage());
                                        }
                                    });
                        }
                    }
                });
            }
        });
        myHolder.managZhiding.setOnClickListener(new View.OnClickListener() {//置顶
            @Override
            public void onClick(View view) {
                DialogUtil dialogUtil = new DialogUtil(context);
                dialogUtil.alertAdoptDialog("置顶一次将扣2金币");
                dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                    @Override
                    public void confirm() {
                        if (checkNetwork()) {
                            // Same flow as refresh, but calling placeTask.
                            CreateRequestEntity.getWebService()
                                    .placeTask(userSettings.getString("authorization", ""),
                                            list.get(i).getId(), userSettings.getString("authorization", ""))
                                    .enqueue(new Callback<BaseModel>() {
                                        @Override
                                        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                            LogUtils.e(new Gson().toJson(response.body()));
                                            if (response.body() != null) {
                                                if (response.body().getStatus() == 200) {
                                                    ToastUtils.show(response.body().getMsg());
                                                    ((PublicatManagActivity) context).initData();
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
                });

            }
        });
        // Opens the submission list for this task, passing its id under "taskid".
        myHolder.managAnniuWancheng.setOnClickListener(new View.OnClickListener() {//已完成
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TaskListActivity.class)
                        .putExtra("taskid", list.get(i).getId()));
            }
        });
        // The whole row opens the detail screen, passing the id under "idcds".
        myHolder.publicat_manag.setOnClickListener(new View.OnClickListener() {//查看
            @Override
            public void onClick(View view) {
                LogUtils.e(list.get(i).getId());
                context.startActivity(new Intent(context, PublicDetailsActivity.class).putExtra("idcds", list.get(i).getId()));
            }
        });
    }
    @Override
    public int getItemCount() {
        // Throws if addData has not yet been called, because list starts as null.
        return list.size();
    }

    /**
     * Stores the caller's reference without any notify call, so the caller must refresh the view
     * itself.
     */
    public void addData(List<SelectTaskByUseridModel.DataBean> list) {
        this.list = list;
    }

    /**
     * 检查网络
     * Check network.
     */
    public boolean checkNetwork() {
        // Returns false immediately; the dialog only offers to open Wi-Fi settings, so the
        // confirmed action is dropped and must be tapped again.
        if (!NetWorkUtils.isNetworkAvalible(context)) {
            DialogUtil dialogUtil = new DialogUtil(context);
            dialogUtil.alertAdoptDialog("网络连接不可用,是否进行设置?");
            dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(
                            Settings.ACTION_WIFI_SETTINGS);
                    context.startActivity(intent);
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Looks up each row view once per inflation, so binding does no findViewById calls.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView managWancheng, managType;
        TextView managShuaxin, managZhiding;
        TextView managRendes, managJine, managLeftNumber;
        TextView managRightNumber, managAnniuWancheng;
        LinearLayout publicat_manag;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            managWancheng = itemView.findViewById(R.id.manag_wancheng);
            managType = itemView.findViewById(R.id.manag_type);
            managShuaxin = itemView.findViewById(R.id.manag_shuaxin);
            managZhiding = itemView.findViewById(R.id.manag_zhiding);
            managRendes = itemView.findViewById(R.id.manag_rendes);
            managJine = itemView.findViewById(R.id.manag_jine);
            managLeftNumber = itemView.findViewById(R.id.manag_left_number);
            managRightNumber = itemView.findViewById(R.id.manag_right_number);
            managAnniuWancheng = itemView.findViewById(R.id.manag_anniu_wancheng);
            publicat_manag = itemView.findViewById(R.id.publicat_manag);
        }
    }

    /**
     * Ignores null or empty messages. For example, "Connection reset by peer" matches the reset
     * check and gets the retry toast, while an unmatched message gets the server-error toast.
     */
    public void ConnectFailed(String str) {
        if (!StringUtils.isNotEmpty(str))
            return;
        Log.e("message", str);
        boolean isConnectException = str.contains("Failed to connect") |
                str.contains("timeout") | str.contains("Not Found");
        if (isConnectException | str.contains("Connection reset")) {
            ToastUtils.show("连接服务失败,请稍后重试");
        } else {
            ToastUtils.show("服务器出错了啦！请重试");
        }
    }
}
