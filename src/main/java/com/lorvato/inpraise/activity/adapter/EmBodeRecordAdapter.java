/*
 * Shows money records, one row per entry from the list set through addData. Category 1 is a
 * top-up; any other category is a withdrawal. accountType 1 means Alipay and any other value means
 * WeChat. The type string from the constructor decides whether a withdrawal row shows its status
 * and arrival time. Status 0 means under review, 1 means success and anything else means failure.
 */
package com.lorvato.inpraise.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.SelectAccountListModel;

import java.util.List;

public class EmBodeRecordAdapter extends RecyclerView.Adapter<EmBodeRecordAdapter.MyHolder> {
    private Context context;
    private List<SelectAccountListModel.DataBean> list;
    /**
     * Compared with "2" for withdrawal rows, so it must not be null when such a row is bound.
     */
    private String type;

    public EmBodeRecordAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.embode_item, parent, false);
        return new MyHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Adding "" turns the amount into text, so setText never reads a number as a resource id.
        holder.embode_jiaoyi_jine.setText(list.get(position).getAccountMoney() + "");

        // Top-up rows always show their status and always hide the arrival-time line, whatever
        // type is.
        if (list.get(position).getCategory() == 1) {
            if (list.get(position).getAccountType() == 1) {
                holder.embode_jiaoyi_type.setText("支付宝充值");
            } else {
                holder.embode_jiaoyi_type.setText("微信充值");
            }
            holder.embode_jiaoyi_zhangtai.setVisibility(View.VISIBLE);
            if (list.get(position).getStatus() == 0) {
                holder.embode_jiaoyi_zhangtai.setText("审核中");
            } else if (list.get(position).getStatus() == 1) {
                holder.embode_jiaoyi_zhangtai.setText("充值成功");
            } else {
                holder.embode_jiaoyi_zhangtai.setText("充值失败");
            }

            holder.embode_jiaoyi_kaishitime.setText("充值时间：" + list.get(position).getCtime());
            holder.embode_jiaoyi_daozhangtime.setVisibility(View.GONE);

        } else {
            if (list.get(position).getAccountType() == 1) {
                holder.embode_jiaoyi_type.setText("支付宝提现");
            } else {
                holder.embode_jiaoyi_type.setText("微信提现");
            }

            // With type "2", a withdrawal shows its status and, unless it failed, an arrival line
            // built from toTime. For example, status 1 shows 提现成功 and "成功到账：" followed by toTime.
            if (type.equals("2")) {
                holder.embode_jiaoyi_zhangtai.setVisibility(View.VISIBLE);
                holder.embode_jiaoyi_daozhangtime.setVisibility(View.VISIBLE);
                if (list.get(position).getStatus() == 0) {
                    holder.embode_jiaoyi_zhangtai.setText("审核中");
                    holder.embode_jiaoyi_daozhangtime.setText("预计到账：" + list.get(position).getToTime());
                } else if (list.get(position).getStatus() == 1) {
                    holder.embode_jiaoyi_zhangtai.setText("提现成功");
                    holder.embode_jiaoyi_daozhangtime.setText("成功到账：" + list.get(position).getToTime());
                } else {
                    holder.embode_jiaoyi_zhangtai.setText("提现失败");
                    holder.embode_jiaoyi_daozhangtime.setVisibility(View.GONE);
                }
                holder.embode_jiaoyi_kaishitime.setText("申请时间：" + list.get(position).getCtime());
            } else {
                holder.embode_jiaoyi_zhangtai.setVisibility(View.GONE);
                holder.embode_jiaoyi_daozhangtime.setVisibility(View.GONE);
                holder.embode_jiaoyi_kaishitime.setText("申请时间：" + list.get(position).getCtime());
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the reference without notifying the adapter; it must be called before getItemCount,
     * because list starts as null.
     */
    public void addData(List<SelectAccountListModel.DataBean> list) {
        this.list = list;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView embode_jiaoyi_type, embode_jiaoyi_kaishitime, embode_jiaoyi_daozhangtime, embode_jiaoyi_jine, embode_jiaoyi_zhangtai;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            embode_jiaoyi_type = itemView.findViewById(R.id.embode_jiaoyi_type);
            embode_jiaoyi_kaishitime = itemView.findViewById(R.id.embode_jiaoyi_kaishitime);
            embode_jiaoyi_daozhangtime = itemView.findViewById(R.id.embode_jiaoyi_daozhangtime);
            embode_jiaoyi_jine = itemView.findViewById(R.id.embode_jiaoyi_jine);
            embode_jiaoyi_zhangtai = itemView.findViewById(R.id.embode_jiaoyi_zhangtai);
        }
    }
}
