package com.lorvato.inpraise;

import android.app.Application;

import com.hjq.toast.ToastUtils;

/**
 * Application named in the manifest. ToastUtils must be initialised here, before any screen calls
 * ToastUtils.show.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
    }
}
