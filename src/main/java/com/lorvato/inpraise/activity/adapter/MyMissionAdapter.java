/*
 * Binds a user's accepted tasks to RecyclerView rows, with the row layout chosen by one status
 * code ("0" to "3") fixed at construction. addData supplies the list and must come before the view
 * asks for getItemCount. For status "0" and "1", each row computes a deadline from the task's
 * ctime and starts a countdown view; for "2" and "3" it shows a reason text instead. Tapping the
 * abandon label records the row in lastBoundPosition and starts a DeleteTask. That task checks the
 * network, sends the delete request with the stored authorization token and finishes the hosting
 * activity when the server answers with status 200.
 */
package com.lorvato.inpraise.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.DetailsMyMissionActivity;
import com.lorvato.inpraise.activity.MyMissionActivity;
import com.lorvato.inpraise.activity.SubmissionTasksActivity;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.SelectTaskListByUseridModel;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.GlideUtil;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.NetWorkUtils;
import com.lorvato.inpraise.utils.TimeUtils;
import com.lorvato.inpraise.widget.RushBuyCountDownTimerView;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.widget.dialog.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * context must be a MyMissionActivity whenever a delete succeeds, because the success path casts
 * it to that type before calling finish.
 */
public class MyMissionAdapter extends RecyclerView.Adapter<MyMissionAdapter.MyHolder> {
    private Context context;
    /**
     * Fixed for the adapter's life, so every row takes the same branch in onBindViewHolder; a
     * value other than "0" to "3" only sets the title and the abandon listener.
     */
    private String status;
    /**
     * Null until addData is called; replaced wholesale by each later call.
     */
    private List<SelectTaskListByUseridModel.DataBean> list;
    public SharedPreferences userSettings;//创建sharedPreferences对象
    public MyMissionAdapter(Context context, String status) {
        this.context = context;
        this.status = status;
        // Private "setting" preferences; the "authorization" entry is read later as the request
        // token, with "" passed when it is absent.
        userSettings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);////创建sharedPreferences对象
    }
    /**
     * Stores the caller's reference as is and triggers no notify call, so the caller must refresh
     * the view itself.
     */
    public void addData(List<SelectTaskListByUseridModel.DataBean> list) {
        this.list = list;
    }
    /**
     * Row whose task DeleteTask removes. A DeleteTask keeps the value it had when the task was
     * made, so it must be set before new DeleteTask().
     */
    private int lastBoundPosition;
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_mission_item,
                viewGroup, false);
        return new MyHolder(inflate);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, @SuppressLint("RecyclerView") int i) {
        // Listeners capture the bind-time position i, so a click reads whatever list holds at that
        // index when the click happens.
        myHolder.linearrr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e(String.valueOf(i));
                // The same task id is sent under both "mydemissionid" and "iddd", together with
                // this adapter's status.
                context.startActivity(new Intent(context, DetailsMyMissionActivity.class)
                        .putExtra("mydemissionid", list.get(i).getId())
                        .putExtra("status", status)
                        .putExtra("iddd", list.get(i).getId()));
            }
        });
        GlideUtil.loadRoundImage(context, 15, list.get(i).getHead_img(), myHolder.missionImg);
        myHolder.missionType.setText(list.get(i).getType_name());
        // Appending "" selects the String overload of setText, so the amount is shown as text
        // rather than looked up as a resource id.
        myHolder.missionJine.setText(list.get(i).getT_money() + "");
        myHolder.missionTime.setText(list.get(i).getCtime());
        // Any non-zero vip value shows the crown icon; only 0 hides it.
        if (list.get(i).getVip() != 0) {
            myHolder.mine_huangguan.setVisibility(View.VISIBLE);
        } else {
            myHolder.mine_huangguan.setVisibility(View.GONE);
        }
        // Status "0" is an accepted task that must be submitted within one hour of its ctime,
        // shown as a live countdown.
        if (status.equals("0")) {
            myHolder.missionDaojiTime.setVisibility(View.GONE);
            myHolder.rush_buy.setVisibility(View.VISIBLE);
            LogUtils.e(list.get(i).getIs_vip() + "");
            //   手动给自己规定提交时间
            int hour = 1;
            //截止时间
            String ctime1 = list.get(i).getCtime();
            LogUtils.e(ctime1);
            // Binding also updates the shared position, so between binds and a click it holds
            // whichever row was bound last; the abandon click handler sets it again for its own
            // row.
            lastBoundPosition = i;

            // Deadline is the parsed ctime plus hour * 3,600,000; for hour 1 that adds 3,600,000,
            // the same per-hour unit the breakdown below divides by.
            Long time1 = TimeUtils.timeStrToSecond(ctime1) + (hour * 60 * 60 * 1000);
            LogUtils.e(String.valueOf(time1));
            //获取系统截止时间
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The current time is formatted and then parsed back through the same TimeUtils call,
            // so both sides of the comparison come from one conversion.
            String date = sDateFormat.format(new Date());
            LogUtils.e(date);
            //讲系统截止时间转换为时间戳
            long time = TimeUtils.timeStrToSecond(date);
            LogUtils.e(time + "");

            //有效时间
            long remainTime;
            // Once the deadline has passed, the timer is set to zero, which stops any earlier row's
            // countdown in a recycled holder.
            if (time1 > time) {
                // Worked example: remainTime 5,400,000 gives days 0, diff 5,400,000, hours 1,
                // minutes 30 and second 0, shown as 1, 30, 0; whole days are subtracted and never
                // displayed.
                remainTime = time1 - time;
                LogUtils.e(String.valueOf(remainTime));
                // 计算出天数
                long days = remainTime / (1000 * 60 * 60 * 24);
                // 计算时间差
                long diff = remainTime - 86400000 * days;
                // 计算小时数
                long hours = diff / (60 * 60 * 1000);//小时
                // 计算分钟数
                long minutes = (diff - hours * 60 * 60 * 1000) / (60 * 1000);//分
                // 计算秒数
                long second = (diff - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;//秒
                myHolder.rush_buy.setTime(String.valueOf(hours), String.valueOf(minutes), String.valueOf(second));
                myHolder.rush_buy.start();
            } else {
                myHolder.rush_buy.setTime("0", "0", "0");
            }
            // In this status the action label opens the submission screen with status "0", marking
            // a first submission.
            myHolder.missionHeh.setText("提交任务");
            myHolder.missionFangqi.setVisibility(View.VISIBLE);
            myHolder.missionHeh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, SubmissionTasksActivity.class)
                            .putExtra("typeName", list.get(i).getType_name())
                            .putExtra("iddd", list.get(i).getId())
                            .putExtra("parent_type_name", list.get(i).getParent_type_name())
                            .putExtra("status", "0"));
                }
            });
        } else if (status.equals("1")) {
            // Status "1" means submitted and under review; the review window is 2 hours when
            // is_vip is 1, and 24 hours otherwise.
            LogUtils.e(list.get(i).getIs_vip() + "");
            int hour;
            // Only is_vip == 1 gets the short window; any other value, including 0, falls to 24.
            if (list.get(i).getIs_vip() == 1) {
                hour = 2;
            } else {
                hour = 24;
            }
            //审核截止时间
            String ctime1 = list.get(i).getCtime();
            LogUtils.e(ctime1);
            lastBoundPosition = i;
            myHolder.missionDaojiTime.setVisibility(View.GONE);
            myHolder.rush_buy.setVisibility(View.VISIBLE);
            myHolder.missionHeh.setText("审核中");
            // Abandoning is not offered while a task is under review.
            myHolder.missionFangqi.setVisibility(View.GONE);
            myHolder.missionDaojiTime.setVisibility(View.GONE);
            myHolder.rush_buy.setVisibility(View.VISIBLE);

            //审核截止时间
            Long time1 = TimeUtils.timeStrToSecond(ctime1) + (hour * 60 * 60 * 1000);

            LogUtils.e(String.valueOf(time1));
            //获取系统截止时间
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sDateFormat.format(new Date());
            LogUtils.e(date);
            //讲系统截止时间转换为时间戳
            long time = TimeUtils.timeStrToSecond(date);
            LogUtils.e(time + "");

            //审核有效时间
            long remainTime;
            // Same breakdown as status "0": for example, remainTime 86,399,000 gives hours 23,
            // minutes 59 and second 59.
            if (time1 > time) {
                remainTime = time1 - time;
                LogUtils.e(String.valueOf(remainTime));
                // 计算出天数
                long days = remainTime / (1000 * 60 * 60 * 24);
                // 计算时间差
                long diff = remainTime - 86400000 * days;
                // 计算小时数
                long hours = diff / (60 * 60 * 1000);//小时
                // 计算分钟数
                long minutes = (diff - hours * 60 * 60 * 1000) / (60 * 1000);//分
                // 计算秒数
                long second = (diff - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;//秒
                myHolder.rush_buy.setTime(String.valueOf(hours), String.valueOf(minutes), String.valueOf(second));
                myHolder.rush_buy.start();
            } else {
                myHolder.rush_buy.setTime("0", "0", "0");
            }

        } else if (status.equals("2")) {//已通过
            // Status "2" means passed; the countdown slot is replaced by a fixed reason text.
            myHolder.missionHeh.setText("已通过");
            myHolder.missionDaoTime.setText("具体原因：");
            myHolder.missionDaojiTime.setText("任务自动通过");
            myHolder.missionDaojiTime.setVisibility(View.VISIBLE);
            myHolder.rush_buy.setVisibility(View.GONE);
            myHolder.missionFangqi.setVisibility(View.GONE);
        } else if (status.equals("3")) {//未通过
            // Status "3" means rejected; the server's remark is shown as the reason, and the label
            // reopens submission with status "3".
            myHolder.missionHeh.setText("重新提交");
            myHolder.missionDaoTime.setText("具体原因：");
            myHolder.missionDaojiTime.setText(list.get(i).getRemark());
            myHolder.missionDaojiTime.setVisibility(View.VISIBLE);
            myHolder.missionFangqi.setVisibility(View.GONE);
            myHolder.rush_buy.setVisibility(View.GONE);
            myHolder.missionHeh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, SubmissionTasksActivity.class)
                            .putExtra("typeName", list.get(i).getType_name())
                            .putExtra("iddd", list.get(i).getId())
                            .putExtra("parent_type_name", list.get(i).getParent_type_name())
                            .putExtra("status", "3"));
                }
            });
        }
        myHolder.missionDes.setText(list.get(i).getT_title());
        // The listener is attached for every status, but the abandon label is visible only in
        // status "0".
        myHolder.missionFangqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // delete the task of the clicked row
                lastBoundPosition = i;
                new DeleteTask().execute();
            }
        });
    }
    /**
     * 检查网络
     * Check network.
     */
    public boolean checkNetwork() {
        // Returns false at once, without waiting for the user; the dialog only offers to open
        // Wi-Fi settings, so the caller has to be triggered again afterwards.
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
    @Override
    public int getItemCount() {
        // Throws if addData has not yet been called, because list starts as null.
        return list.size();
    }
    /**
     * Looks up each row view once per inflation, so binding does no findViewById calls.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView missionImg, mine_huangguan;
        TextView missionType, missionJine, missionTime, missionHeh, missionDes, missionDaoTime, missionDaojiTime, missionFangqi;
        RushBuyCountDownTimerView rush_buy;
        LinearLayout linearrr;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            missionImg = itemView.findViewById(R.id.mission_img);
            missionType = itemView.findViewById(R.id.mission_type);
            missionJine = itemView.findViewById(R.id.mission_jine);
            missionTime = itemView.findViewById(R.id.mission_time);
            missionHeh = itemView.findViewById(R.id.mission_heh);
            missionDes = itemView.findViewById(R.id.mission_des);
            missionDaoTime = itemView.findViewById(R.id.mission_dao_time);
            missionDaojiTime = itemView.findViewById(R.id.mission_daoji_time);
            missionFangqi = itemView.findViewById(R.id.mission_fangqi);
            rush_buy = itemView.findViewById(R.id.rush_buy);
            mine_huangguan = itemView.findViewById(R.id.mine_huangguan);
            linearrr = itemView.findViewById(R.id.linearrr);
        }
    }
    /**
     * Null or empty messages are ignored. The non-short-circuit | evaluates every contains check.
     * "Failed to connect", "timeout", "Not Found" and "Connection reset" get the retry toast; for
     * example, "HTTP 500" gets the server-error toast.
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
    /**
     * Deletes list.get(position) on the server while a loading dialog is shown; position is
     * lastBoundPosition when the task is made.
     */
    class DeleteTask extends AsyncTask<Void, Void, Void> {
        /**
         * Built when the task is constructed, that is, on the click handler's thread.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        int position = lastBoundPosition;
        /**
         * Set in onPreExecute and read in doInBackground; when false, no request is sent.
         */
        boolean flag;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
            // The network is checked here, on the UI thread, as checkNetwork may show a dialog.
            flag = checkNetwork();
            if (!flag) {
                dialog.dismiss();
            }
        }
        @Override
        protected Void doInBackground(Void... voids) {
            if (flag) {
                // enqueue returns at once, so doInBackground ends before any response arrives; the
                // dialog is therefore dismissed in the callbacks, not in onPostExecute.
                CreateRequestEntity.getWebService()
                        .deleteTask(userSettings.getString("authorization", ""), list.get(position).getId())
                        .enqueue(new Callback<BaseModel>() {
                            @Override
                            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                LogUtils.e(new Gson().toJson(response.body()));
                                dialog.dismiss();
                                if (response.body() != null) {
                                    // Only status 200 counts as success, and it closes the whole
                                    // screen instead of removing the row.
                                    if (response.body().getStatus() == 200) {
                                        ((MyMissionActivity) context).finish();
                                    } else {
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                } else {
                                    // A null body, such as an unparsable reply, gets a generic
                                    // toast.
                                    ToastUtils.show("暂无数据");
                                }
                            }
                            @Override
                            public void onFailure(Call<BaseModel> call, Throwable t) {
                                // The raw message is toasted first, and then ConnectFailed shows
                                // its own classified toast.
                                ToastUtils.show(t.getMessage());
                                ConnectFailed(t.getMessage());
                                dialog.dismiss();
                            }
                        });
            }
            return null;
        }
    }
}
