/*
 * Base class for activities. onCreate stores the activity as context and opens the private
 * "setting" preferences, and subclasses reach both through protected fields. checkNetwork reports
 * whether a connection exists, and when there is none it posts a dialog that offers the Wi-Fi
 * settings. ConnectFailed turns an error message into one of two toasts. Permission results are
 * forwarded to EasyPermissions, which then calls the empty onPermissionsGranted or
 * onPermissionsDenied hooks that subclasses may override.
 */
package com.lorvato.inpraise.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.utils.NetWorkUtils;
import com.lorvato.inpraise.widget.dialog.DialogUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基类Activity
 * onCreate 只设置 context 和 userSettings，不设置布局，子类自己 setContentView 和 ButterKnife.bind。
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    protected Context context;
    protected SharedPreferences userSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Uses the same name and mode as BaseFragment, so activities and fragments read and write
        // one preference file.
        userSettings = getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * 检查网络
     * 也在 doInBackground 中调用，所以对话框发到 UI 线程。
     */
    public boolean checkNetwork() {
        if (NetWorkUtils.isNetworkAvalible(context)) {
            return true;
        }
        // Returns false at once without waiting for the dialog; the user's choice never changes
        // this call's result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil dialogUtil = new DialogUtil(context);
                dialogUtil.alertAdoptDialog("网络连接不可用,是否进行设置?");
                dialogUtil.setConfirmInterface(new DialogUtil.ConfirmInterface() {
                    @Override
                    public void confirm() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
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
        // A null or empty message shows nothing and logs nothing.
        if (StringUtils.isNotEmpty(message)) {
            Log.e("message", message);
            // Matches by substring: a message containing "timeout" shows the connection toast, and
            // any other text shows the server-error toast.
            if (message.contains("Failed to connect") || message.contains("timeout")
                    || message.contains("Not Found") || message.contains("Connection reset")) {
                ToastUtils.show("连接服务失败,请稍后重试");
            } else {
                ToastUtils.show("服务器出错了啦！请重试");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
