/*
 * getWebService is the only way in: the first call creates the client and caches it in webService,
 * and every later call returns that cached object. The base URL, converter and callback executor
 * are therefore fixed for the life of the process.
 */
package com.lorvato.inpraise.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建网络请求
 * 一个 Retrofit 服务（Gson 解析），回调在主线程执行；doInBackground 里也会调用，所以是线程安全的单例。
 */
public class CreateRequestEntity {

    private static WebRestApi webService;

    /**
     * The null check and the assignment sit under the class lock, so two threads racing on the
     * first call still build only one client.
     */
    public static synchronized WebRestApi getWebService() {
        if (webService == null) {
            // 回调发到主线程（即 Retrofit 在 Android 上的默认做法，非 Dalvik 虚拟机上也一样）
            final Handler handler = new Handler(Looper.getMainLooper());
            webService = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(WebRestApi.class);
        }
        return webService;
    }
}
