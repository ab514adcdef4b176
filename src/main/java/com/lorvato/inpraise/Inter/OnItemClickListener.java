package com.lorvato.inpraise.Inter;

/**
 * 列表条目点击
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
