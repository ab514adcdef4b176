/*
 * Shows message entries (title, content and time) from SelectMessgeByUseridModel in a
 * RecyclerView. addData and add replace the list without notifying, while update merges into it
 * and notifies. Since list starts null, one of these has to run before getItemCount is reached.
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
import com.lorvato.inpraise.activity.model.SelectMessgeByUseridModel;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyHolder>{

    private List<SelectMessgeByUseridModel.DataBean> list;
    private Context context;
    private int page;

    public MessageAdapter(Context context){
        this.context = context;
    }

    public void addData(List<SelectMessgeByUseridModel.DataBean> list){
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        holder.messageItemTitle.setText(list.get(position).getTitle());
        holder.messageItemContent.setText(list.get(position).getContent() );
        holder.messageItemTime.setText(list.get(position).getCtime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        ImageView messageItemImg;
        TextView messageItemTitle;
        TextView messageItemContent;
        TextView messageItemTime;
        public MyHolder(@NonNull View view) {
            super(view);

            messageItemImg = view.findViewById(R.id.message_item_img);
            messageItemTitle = view.findViewById(R.id.message_item_title);
            messageItemContent = view.findViewById(R.id.message_item_content);
            messageItemTime = view.findViewById(R.id.message_item_time);
        }
    }

    /**
     * On refresh, the old items go after the new ones and the incoming list becomes the adapter's
     * list, so fresh items come first; otherwise the new items are appended to the end. Both paths
     * change a list in place: the caller's newslist on refresh and the current list otherwise.
     * With a current list of [a,b] and an incoming [c], a refresh gives [c,a,b] and a load-more
     * gives [a,b,c].
     */
    public void update(List<SelectMessgeByUseridModel.DataBean> newslist, boolean isRefresh, int page){
        if (isRefresh){
            newslist.addAll(list);
            this.list = newslist;
        }else{
            list.addAll(newslist);
        }
        this.page = page;
        notifyDataSetChanged();
    }


    public void add(List<SelectMessgeByUseridModel.DataBean> newslist, int page){
        // Replaces the list rather than merging, and records page the same way update does.
        list = newslist;
        this.page = page;
    }

    public void chear(){
        // Empties the current list in place, which also empties the caller's list if that list
        // came in through addData or add; no notify follows.
        list.clear();
    }

}
