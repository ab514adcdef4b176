/*
 * Binds task summaries from SelectTaskListModel into hall_item rows of a RecyclerView and controls
 * whether a tapped task may be opened. addData only swaps in the caller's list without notifying,
 * and list starts null, so addData has to come before getItemCount. Each bind sets the image,
 * title, type, remaining count, price and three 0/1 badges. It then attaches a tap handler that
 * checks login state and credibility from the "setting" preferences at the moment of the tap.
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

public class MissionHallAdapter extends RecyclerView.Adapter<MissionHallAdapter.MyHolder>{
    /**
     * Consulted inside the tap handler, so values saved after binding still decide the outcome.
     */
    public  SharedPreferences userSettings;
    private List<SelectTaskListModel.DataBean> list;
    private Context context;


    public MissionHallAdapter(Context context){
        this.context = context;
        userSettings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public void addData(List<SelectTaskListModel.DataBean> list){
        // Holds the caller's list object itself, so the caller's later edits show up on the next
        // bind.
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_item, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        GlideUtil.loadRoundImage(context, 20, list.get(position).getHead_img(), holder.hallItemImg);
        holder.hallItemName.setText(list.get(position).getT_title());
        holder.hallItemType.setText(list.get(position).getType_name());
        // Shows the fixed label followed by remaining over total: 2 left of 5 gives the label and
        // then 2/5.
        holder.hallItemNumber.setText("剩余数量" + list.get(position).getRemaining_num() + "/" + list.get(position).getTask_num());
        // Converts the money value to a Double and formats it with two decimals: 7 becomes 7.00
        // and 1.005 is rounded to two places.
        String money = String.format("%.2f", Double.valueOf(list.get(position).getT_money()));
        holder.hallItemMoney.setText(money);

        // Both branches are needed because holders are reused; only a flag of exactly 1 shows the
        // badge and any other value hides it.
        if (list.get(position).getIs_senior() == 1){
            holder.gaojirenwu.setVisibility(View.VISIBLE);
        }else {
            holder.gaojirenwu.setVisibility(View.GONE);
        }

        if (list.get(position).getRoof_placement() == 1){
            holder.hallItemLabel.setVisibility(View.VISIBLE);
        }else {
            holder.hallItemLabel.setVisibility(View.GONE);
        }

        // The crown badge here follows the getIs_vip flag with the same show-only-on-1 rule.
        if (list.get(position).getIs_vip() == 1) {
            holder.mine_huangguan.setVisibility(View.VISIBLE);
        } else {
            holder.mine_huangguan.setVisibility(View.GONE);
        }
        holder.hall_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSettings.getBoolean("Login", false)){
                    // Credibility of 150 or less blocks entry with a toast, so 150 is refused and
                    // 151 passes; a missing value defaults to 0 and is refused.
                    if (userSettings.getInt("credibility", 0)<=150){
                        ToastUtils.show("您的信誉值极低");
                    }else{
                        // Opens the details screen with the task id under the "iddd" key.
                        context.startActivity(new Intent(context, MissionDetailsActivity.class).putExtra("iddd",list.get(position).getId()));
                    }
                }else{
                    // A user whose Login flag is absent or false gets a toast and is routed to the
                    // login screen instead.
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
        TextView hallItemLabel;
        TextView hallItemName;
        TextView hallItemType;
        TextView hallItemNumber;
        TextView hallItemMoney;
        LinearLayout hall_item;
        ImageView gaojirenwu;
        ImageView mine_huangguan;
        public MyHolder(@NonNull View view) {
            super(view);

            hallItemImg = view.findViewById(R.id.hall_item_img);
            hallItemLabel = view.findViewById(R.id.hall_item_label);
            hallItemName = view.findViewById(R.id.hall_item_name);
            hallItemType = view.findViewById(R.id.hall_item_type);
            hallItemNumber = view.findViewById(R.id.hall_item_number);
            hallItemMoney = view.findViewById(R.id.hall_item_money);
            hall_item = view.findViewById(R.id.hall_item);
            gaojirenwu = view.findViewById(R.id.gaojirenwu);
            mine_huangguan = view.findViewById(R.id.mine_huangguan);
        }
    }
}
