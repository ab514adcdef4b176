/*
 * Binds task summaries from SelectTaskListModel into hall_item rows of a RecyclerView and decides,
 * on tap, whether a task may be opened. The caller passes the list through addData, which swaps
 * the reference without notifying. Because list starts null, addData has to run before
 * getItemCount is reached. Each bind fills the image, title, type, remaining count and price, and
 * toggles three badges from 0/1 flags. It also attaches a tap handler that reads the "setting"
 * preferences at the moment of the tap.
 */
package com.lorvato.inpraise.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.MissionDetailsActivity;
import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.activity.model.SelectTaskListModel;
import com.lorvato.inpraise.utils.GlideUtil;

import java.util.List;

public class HallAdapter extends RecyclerView.Adapter<HallAdapter.MyHolder>{

    /**
     * Read inside the tap handler rather than at bind time, so a login or credibility value saved
     * after the row was bound still applies.
     */
    public  SharedPreferences userSettings;
    private List<SelectTaskListModel.DataBean> list;
    private Context context;


    public HallAdapter(Context context){
        this.context = context;

        userSettings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public void addData(List<SelectTaskListModel.DataBean> list){
        // Keeps the caller's list object itself, so changes the caller later makes to it appear on
        // the next bind.
        this.list = list;
    }

    @NonNull
    @Override
    public HallAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HallAdapter.MyHolder holder, final int position) {
        GlideUtil.loadRoundImage(context, 20, list.get(position).getHead_img(), holder.hallItemImg);
        holder.hallItemName.setText(list.get(position).getT_title() );
        holder.hallItemType.setText(list.get(position).getType_name());
        // Shows the fixed label followed by remaining over total: with 3 left of 10, the label is
        // followed by 3/10.
        holder.hallItemNumber.setText("剩余数量" + list.get(position).getRemaining_num() + "/" + list.get(position).getTask_num());
        // Converts the money value to a Double and rounds it to two decimals, so 12.5 shows as
        // 12.50 and 3.456 as 3.46.
        String money = String.format("%.2f", Double.valueOf(list.get(position).getT_money()));
        holder.hallItemMoney.setText(money);

        // Each badge is set both ways because holders are recycled; a value of exactly 1 shows it
        // and any other value hides it.
        if (list.get(position).getRoof_placement() == 1){
            holder.roof_placement.setVisibility(View.VISIBLE);
        }else {
            holder.roof_placement.setVisibility(View.GONE);
        }

        if (list.get(position).getVip() == 1) {
            holder.mine_huangguan.setVisibility(View.VISIBLE);
        }else {
            holder.mine_huangguan.setVisibility(View.GONE);
        }

        if (list.get(position).getIs_senior() == 1) {
            holder.gaojirenwu.setVisibility(View.VISIBLE);
        } else {
            holder.gaojirenwu.setVisibility(View.GONE);
        }

        holder.hall_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSettings.getBoolean("Login", false)){
                    // A credibility of 150 or less blocks entry with a toast, so 150 is refused
                    // and 151 opens the details; a missing value reads as 0 and is refused.
                    if (userSettings.getInt("credibility", 0) <= 150){
                        ToastUtils.show("您的信誉值极低");
                    }else{
                        // The task id travels under the "iddd" key to the details screen.
                        context.startActivity(new Intent(context,MissionDetailsActivity.class).putExtra("iddd",list.get(position).getId()));
                    }
                }else{
                    // A user whose Login flag is absent or false gets a toast and is sent to the
                    // login screen.
                    ToastUtils.show("您还未登录，请登录");
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        ImageView hallItemImg;
        TextView hallItemName;
        TextView hallItemType;
        TextView hallItemNumber;
        TextView hallItemMoney;
        LinearLayout hall_item;
        ImageView gaojirenwu;
        TextView roof_placement;
        ImageView mine_huangguan;
        public MyHolder(@NonNull View view) {
            super(view);

            hallItemImg = view.findViewById(R.id.hall_item_img);
            hallItemName = view.findViewById(R.id.hall_item_name);
            hallItemType = view.findViewById(R.id.hall_item_type);
            hallItemNumber = view.findViewById(R.id.hall_item_number);
            hallItemMoney = view.findViewById(R.id.hall_item_money);
            hall_item = view.findViewById(R.id.hall_item);
            gaojirenwu = view.findViewById(R.id.gaojirenwu);
            roof_placement = view.findViewById(R.id.hall_item_label);
            mine_huangguan = view.findViewById(R.id.mine_huangguan);
        }
    }
}
