package com.lorvato.inpraise.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.utils.NetWorkUtils;
import com.lorvato.inpraise.widget.dialog.DialogUtil;

import org.apache.commons.lang.StringUtils;

/**
 * 基类Fragment
 * onCreateView 只加载 setLayoutResourceID() 的布局，子类自己 ButterKnife.bind。
 * context 是宿主 Activity，onDetach 后也不清空（晚到的请求回调还会用到）。
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected SharedPreferences userSettings;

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
        return inflater.inflate(setLayoutResourceID(), container, false);
    }

    /**
     * 检查网络
     * 也在 doInBackground 中调用，所以对话框发到 UI 线程。
     */
    public boolean checkNetwork() {
        if (NetWorkUtils.isNetworkAvalible(context)) {
            return true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DialogUtil dialogUtil = new DialogUtil(context);
                dialogUtil.alertAdoptDialog("网络连接不可用,是否进行设置?");
                dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                    @Override
                    public void confirm() {
                        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
            }
        });
        return false;
    }

    /**
     * 网络连接失败
     */
    public void ConnectFailed(String message) {
        if (StringUtils.isNotEmpty(message)) {
            Log.e("message", message);
            if (message.contains("Failed to connect") || message.contains("timeout")
                    || message.contains("Not Found") || message.contains("Connection reset")) {
                ToastUtils.show("连接服务失败,请稍后重试");
            } else {
                ToastUtils.show("服务器出错了啦！请重试");
            }
        }
    }
}
