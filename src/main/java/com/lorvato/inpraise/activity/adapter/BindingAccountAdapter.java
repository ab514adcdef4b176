/*
 * Shows the user's linked platform accounts, one row each, using the list passed to the
 * constructor as it is. The account status decides the action text and what a tap does. Status 0
 * is under review with no action. Status 2 is a failed link: a tap shows the remark in a confirm
 * dialog, and confirming opens BindingPagesActivity. Any other status shows the nickname and opens
 * BindingPagesActivity straight away to link again. A level badge appears only when a level is
 * set.
 */
package com.lorvato.inpraise.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.BindingPagesActivity;
import com.lorvato.inpraise.activity.model.SelectOtherAccountLisModel;
import com.lorvato.inpraise.utils.GlideUtil;
import com.lorvato.inpraise.widget.dialog.DialogUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BindingAccountAdapter extends RecyclerView.Adapter<BindingAccountAdapter.MyHolder> {
    private Context context;
    private List<SelectOtherAccountLisModel.DataBean> list;

    public BindingAccountAdapter(Context context, List<SelectOtherAccountLisModel.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.binding_account_item, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        GlideUtil.loadRoundImage(context, 15, list.get(position).getAccountImg(), holder.binding_account_img);
        if (list.get(position).getStatus() == 0) {
            holder.binding_account_nick.setText("平台昵称");
            holder.binding_account_henhezhogn.setText("审核中");
            // A tap does nothing while under review.
            holder.binding_account_henhezhogn.setOnClickListener(null);
        } else if (list.get(position).getStatus() == 2) {
            holder.binding_account_henhezhogn.setText("绑定失败");
            holder.binding_account_henhezhogn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil dialogUtil = new DialogUtil(context);
                    dialogUtil.alertAdoptDialog(list.get(position).getRemark());
                    dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                        @Override
                        public void confirm() {
                            // The "type" extra is the account type with "绑定" appended, the same
                            // value the rebind branch below sends.
                            context.startActivity(new Intent(context, BindingPagesActivity.class).putExtra("type", list.get(position).getAccountType() + "绑定"));
                        }
                    });
                }
            });
        } else {
            // The nickname replaces the text only when it is non-empty; StringUtils.isNotEmpty
            // also treats null as empty.
            if (StringUtils.isNotEmpty(list.get(position).getAccountNickname())) {
                holder.binding_account_nick.setText(list.get(position).getAccountNickname());
            }
            holder.binding_account_henhezhogn.setText("更换绑定");
            holder.binding_account_henhezhogn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, BindingPagesActivity.class).putExtra("type", list.get(position).getAccountType() + "绑定"));
                }
            });
        }
        // A null or empty level hides the badge. The value "1" shows 高级 and any other non-empty
        // value shows 普通; for example, "2" shows 普通.
        if (StringUtils.isNotEmpty(list.get(position).getAccountLevel())) {
            holder.binding_account_dengji.setVisibility(View.VISIBLE);
            if (list.get(position).getAccountLevel().equals("1")) {
                holder.binding_account_dengji.setText("高级");
            }else {
                holder.binding_account_dengji.setText("普通");
            }

        } else {
            holder.binding_account_dengji.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView binding_account_img;
        TextView binding_account_nick, binding_account_dengji, binding_account_henhezhogn;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            binding_account_img = itemView.findViewById(R.id.binding_account_img);
            binding_account_nick = itemView.findViewById(R.id.binding_account_nick);
            binding_account_dengji = itemView.findViewById(R.id.binding_account_dengji);
            binding_account_henhezhogn = itemView.findViewById(R.id.binding_account_henhezhogn);
        }
    }
}
