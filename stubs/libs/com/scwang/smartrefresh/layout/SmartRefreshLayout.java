/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served here. A container around one scrolling child, inflated from XML: pulling down at the
 * top is handed on to the support library's SwipeRefreshLayout and, released far enough, calls the
 * refresh listener; pulling up at the end of the child, or scrolling a RecyclerView child to its
 * end, calls the load-more listener (once per reaching the end). No footer is drawn.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final int touchSlop;
    private View content;
    // Inside this class the simple name OnRefreshListener is SwipeRefreshLayout's own interface.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean loadMoreCalled;
    private boolean footerPull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // SwipeRefreshLayout adds its spinner first, so the inflated child is the last one.
        content = getChildAt(getChildCount() - 1);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        loadMoreAtEnd();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                loadMoreCalled = false;
                footerPull = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!footerPull && downY - ev.getY() > touchSlop && loadMoreAtEnd()) {
                    // The rest of a pull that loaded more drags the undrawn footer: the list is let go.
                    footerPull = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
        }
        if (footerPull) {
            return true;
        }
        // SwipeRefreshLayout starts refreshing when a long enough pull is released, but tells its own
        // listener only when the spinner animation ends; the refresh listener is called at the release.
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (!wasRefreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return handled;
    }

    private boolean loadMoreAtEnd() {
        if (loadMoreListener == null || content == null) {
            return false;
        }
        if (content.canScrollVertically(1)) {
            loadMoreCalled = false;
        } else if (!loadMoreCalled) {
            loadMoreCalled = true;
            loadMoreListener.onLoadMore(this);
            return true;
        }
        return false;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /**
     * The success flag is ignored, while SmartRefreshLayout hands it to the header to show success
     * or failure.
     */
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    /** No footer is drawn, so there is nothing to end. */
    @Override
    public RefreshLayout finishLoadMore() {
        // Ending load-more does not re-arm it here; the listener fires again only after the child
        // can scroll further down or a new touch begins, while SmartRefreshLayout waits for this
        // call.
        return this;
    }

    /**
     * The success flag is ignored, while SmartRefreshLayout hands it to the footer to show success
     * or failure.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }
}
