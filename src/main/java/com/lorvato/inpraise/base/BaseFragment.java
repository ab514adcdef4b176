/*
 * Base class for fragments. onAttach keeps the host as context and opens the same "setting"
 * preferences, and onCreateView inflates the subclass's layout. Network checks and failure
 * messages are delegated to the host activity.
 */
package com.lorvato.inpraise.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基类Fragment
 * onCreateView 只加载 setLayoutResourceID() 的布局，子类自己 ButterKnife.bind。
 * context 是宿主 Activity（一个 BaseActivity），onDetach 后也不清空（晚到的请求回调还会用到）。
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected SharedPreferences userSettings;

    /**
     * Subclasses return their layout resource id; it is read on every onCreateView.
     */
    protected abstract int setLayoutResourceID();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        userSettings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayoutResourceID(), container, false);
    }

    /**
     * 检查网络（由宿主 BaseActivity 检查，也在 doInBackground 中调用）
     */
    public boolean checkNetwork() {
        // The cast throws ClassCastException when the host is not a BaseActivity, and context is
        // unset before onAttach.
        return ((BaseActivity) context).checkNetwork();
    }

    /**
     * 网络连接失败
     */
    public void ConnectFailed(String message) {
        ((BaseActivity) context).ConnectFailed(message);
    }
}
