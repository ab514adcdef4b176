/*
 * Shows the user's downline friends: avatar, nickname, phone number as the id line, start time,
 * and a task state. The state is 已完成 when isFinisTask is 1 and 进行中 for any other value. The list
 * has to be set through addData before the adapter is counted, because the field starts as null.
 */
package com.lorvato.inpraise.activity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.SelectDownUsersByUseridModel;
import com.lorvato.inpraise.utils.GlideUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DetailsriendsAdapter extends RecyclerView.Adapter<DetailsriendsAdapter.MyHolder> {
private Context context;
    private List<SelectDownUsersByUseridModel.DataBean> list ;
   public DetailsriendsAdapter(Context context){
        this.context=context;
    }
/**
 * Keeps the given list reference; the adapter is not notified here, so the caller does that.
 */
public void addData(List<SelectDownUsersByUseridModel.DataBean>list){
       this.list=list;
}
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.detials_friend_item, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        GlideUtil.loadRoundImage(context,15,list.get(position).getHeadImg(),holder.friend_img);
        // Null or empty nicknames are skipped, so the layout's own text stays.
        if (StringUtils.isNotEmpty(list.get(position).getNickname())){
            holder.friend_name.setText(list.get(position).getNickname());
        }
        // Only 1 counts as finished; for example, 0 or 2 both show 进行中.
        if (list.get(position).getIsFinisTask()==1){
            holder.friend_tai.setText("已完成");
        }else {
            holder.friend_tai.setText("进行中");
        }
        holder.friend_id.setText(list.get(position).getUserphone());
        holder.friend_time.setText(list.get(position).getGradeStarttime());
    }

    @Override
    public int getItemCount() {
        // This throws if addData was never called, because list is still null.
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView friend_img;
        TextView friend_name,friend_tai,friend_id,friend_time;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            friend_img=itemView.findViewById(R.id.friend_img);
            friend_name=itemView.findViewById(R.id.friend_name);
            friend_tai=itemView.findViewById(R.id.friend_tai);
            friend_id=itemView.findViewById(R.id.friend_id);
            friend_time=itemView.findViewById(R.id.friend_time);
        }
    }
}
