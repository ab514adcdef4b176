/*
 * Shows rows of paired images, filling the left view from getTupian() and the right view from
 * getRightImage(), and reports taps on the right image to the listener set through
 * setOnItemClickListener. The list passed to the constructor is the one rendered, and getDATA
 * hands that same reference back to callers.
 */
package com.lorvato.inpraise.activity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvato.inpraise.Inter.OnItemClickListener;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.TuPianModel;
import com.lorvato.inpraise.widget.MyImageView;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SubmissionAdapter extends RecyclerView.Adapter<SubmissionAdapter.MyHolder> {

    /**
     * Set by setOnItemClickListener; the click handler calls it without a null check, so it must
     * be set before any right image can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<TuPianModel> list;
    private Context context;

    public SubmissionAdapter(Context context, List<TuPianModel> list) {
        this.context=context;
        this.list=list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.submission_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.binding_page_img_zuo.setImageURL(list.get(position).getTupian());
        // When getRightImage() is null or empty the right view is cleared, so a recycled row shows
        // no earlier row's image.
        if(StringUtils.isNotEmpty(list.get(position).getRightImage())){
            holder.binding_page_img_right.setImageURL(list.get(position).getRightImage());
        } else {
            holder.binding_page_img_right.setImageURL(null);
        }
        // The position is captured when the row is bound, and each bind replaces the previous
        // listener, so a tap reports the position of the row's most recent binding.
        holder.binding_page_img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what the
     * adapter renders once it is notified.
     */
    public List<TuPianModel> getDATA(){
        return list;
    }

    public class MyHolder extends RecyclerView.ViewHolder {


        MyImageView binding_page_img_zuo;
        MyImageView binding_page_img_right;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            binding_page_img_zuo = itemView.findViewById(R.id.binding_page_img_zuo);
            binding_page_img_right = itemView.findViewById(R.id.binding_page_img_right);

        }
    }
}
