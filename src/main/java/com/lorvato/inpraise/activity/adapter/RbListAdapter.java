/*
 * Fills each row of a ranking list with an avatar, nickname, credit value and income, and marks
 * the top three rows with a medal image and every later row with its 1-based rank number. The list
 * is handed in through addData rather than the constructor, and getItemCount and onBindViewHolder
 * both read it, so addData has to run before the RecyclerView first asks for the item count.
 */
package com.lorvato.inpraise.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.SelectPankingModel;
import com.lorvato.inpraise.utils.GlideUtil;

import java.util.List;

public class RbListAdapter extends RecyclerView.Adapter<RbListAdapter.MyHolder> {


    private Context context;
    /**
     * Null until addData is called; the adapter keeps the caller's list reference as given.
     */
    private List<SelectPankingModel.DataBean> list;

    public RbListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rb_list_item, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Every branch sets the visibility of both the medal image and the rank text, because
        // holders are recycled and a row bound for position 0 may later be rebound for position 7.
        // Positions 0, 1 and 2 get the one, two and three images; position 4 hides the medal and
        // shows "5".
        if (position==0) {
            holder.listItemGuan.setImageResource(R.mipmap.one);
            holder.listItemGuan.setVisibility(View.VISIBLE);
            holder.list_item_paihang.setVisibility(View.GONE);
        } else if (position==1) {
            holder.listItemGuan.setImageResource(R.mipmap.two);
            holder.listItemGuan.setVisibility(View.VISIBLE);
            holder.list_item_paihang.setVisibility(View.GONE);
        } else if (position==2) {
            holder.listItemGuan.setImageResource(R.mipmap.three);
            holder.listItemGuan.setVisibility(View.VISIBLE);
            holder.list_item_paihang.setVisibility(View.GONE);
        }else{
            holder.listItemGuan.setVisibility(View.GONE);
            holder.list_item_paihang.setVisibility(View.VISIBLE);
            holder.list_item_paihang.setText(""+(position + 1));
        }
        // Any nonzero getUsergrade() shows listItemGuanGuan and zero hides it, so a recycled row
        // does not keep an earlier row's state.
        if(list.get(position).getUsergrade()!=0){
            holder.listItemGuanGuan.setVisibility(View.VISIBLE);
        }else{
            holder.listItemGuanGuan.setVisibility(View.GONE);
        }
        GlideUtil.loadRoundImage(context,10,list.get(position).getHeadImg(),holder.listItemImg);
        holder.listItemTitle.setText(list.get(position).getNickname());
        holder.listItemScore.setText("信用值："+list.get(position).getCredibility());
        // Parses the income through Double.valueOf and keeps two decimals, so an income of 12.5 is
        // shown as 12.50 and 3 as 3.00.
        String format = String.format("%.2f", Double.valueOf(list.get(position).getIncomeMoney()));
        holder.listItemMoney.setText(format);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller has to call a
     * notify method afterwards for the new rows to appear.
     */
    public void addData(List<SelectPankingModel.DataBean> list) {
        this.list = list;
    }

    /**
     * Looks up each child view once when the row is inflated, so onBindViewHolder can reuse the
     * references on every rebind.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView listItemGuan;
        ImageView listItemImg;
        TextView listItemTitle;
        ImageView listItemGuanGuan;
        TextView listItemMoney;
        TextView listItemScore;
        TextView list_item_paihang;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            listItemGuan = itemView.findViewById(R.id.list_item_guan);
            listItemImg = itemView.findViewById(R.id.list_item_img);
            listItemTitle = itemView.findViewById(R.id.list_item_title);
            listItemGuanGuan = itemView.findViewById(R.id.list_item_guan_guan);
            listItemMoney = itemView.findViewById(R.id.list_item_money);
            listItemScore = itemView.findViewById(R.id.list_item_score);
            list_item_paihang = itemView.findViewById(R.id.list_item_paihang);
        }
    }
}
