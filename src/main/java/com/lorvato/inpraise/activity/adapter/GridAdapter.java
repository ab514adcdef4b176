/*
 * Supplies a grid's cells from a list of image address strings: getCount and getItem read that
 * list directly, and getView builds or recycles a cell, caching its ImageView in a holder kept in
 * the view's tag so that a reused view needs no inflating or lookup.
 */
package com.lorvato.inpraise.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.PostterRenWuActivity;
import com.lorvato.inpraise.activity.TaskListActivity;
import com.lorvato.inpraise.utils.GlideUtil;

import java.util.List;

/**
 * Each cell shows the image for the string at its position, loaded with rounded corners (radius
 * 10). Tapping it opens PostterRenWuActivity with that same string in the "imga" extra.
 */
public class GridAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * Shared by every getView call and reassigned on each one, so it refers only to the holder of
     * the cell being bound right now.
     */
    ViewHolder viewHolder = null;
    TaskListActivity taskListActivity;

    public GridAdapter(Context context, List<String> list, TaskListActivity taskListActivity) {
        this.context = context;
        this.list = list;
        this.taskListActivity = taskListActivity;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a place in the list, not to the
        // string stored there.
        return i;
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.griditem, null);
            viewHolder.image = view.findViewById(R.id.image);

            // Stores the holder on the view so the else branch can recover it when the grid hands
            // this view back for reuse.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();

        }

        for (int a = 0;a<list.size();a++){
            GlideUtil.loadRoundImage(context, 10, list.get(position), viewHolder.image);
        }

        // Set again on every bind, so a recycled cell opens the string for its current position
        // rather than the one it was first built for.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               context.startActivity(new Intent(context,PostterRenWuActivity.class).putExtra("imga",list.get(position)));
            }
        });
        return view;
    }

    class ViewHolder {

        public ImageView image;


    }
}
