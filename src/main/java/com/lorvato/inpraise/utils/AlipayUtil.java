/*
 * Runs an Alipay SDK payment off the calling thread and hands the parsed outcome back on that
 * thread. pay makes a Handler bound to the caller's looper, then starts a worker thread that calls
 * the blocking PayTask.payV2 and posts the raw result map tagged SDK_PAY_FLAG. handleMessage wraps
 * the map in a PayResult and passes it to the callback. The single instance is created lazily by
 * the holder class and keeps no state between calls.
 */
package com.lorvato.inpraise.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtil {


    /**
     * 支付宝支付业务
     */
    private static final int SDK_PAY_FLAG = 1;


    private static class SingletonHolder {
        private static final AlipayUtil INSTANCE = new AlipayUtil();
    }

    public static AlipayUtil getInstance() {
        return AlipayUtil.SingletonHolder.INSTANCE;
    }

    private AlipayUtil() {
    }


    //此方法必须在主线程中调用  activity:当前的 Activity对象 orderInfo:订单信息 callBack:回调
    public void pay(final Activity activity, final String orderInfo, boolean isShowPayLoading, final AlipayCallBack callBack) {

        // The no-argument Handler binds to the current thread's Looper, so pay must run on a
        // thread that has one, such as the main thread, and the callback then runs there too.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Only messages tagged SDK_PAY_FLAG reach the callback; any other what value
                    // is ignored.
                    case SDK_PAY_FLAG: {

                        // PayResult is an inner class, so this relies on the enclosing AlipayUtil
                        // instance captured from pay.
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                        callBack.callBack(payResult);

                        break;
                    }
                    default:
                        break;
                }
            }
        };

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, isShowPayLoading);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payTread = new Thread(payRunnable);
        // A new thread is started for every pay call because payV2 blocks until the payment flow
        // ends.
        payTread.start();

    }

    /**
     * 回调
     */
    public interface AlipayCallBack {
        void callBack(PayResult result);
    }

    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            // A null map leaves resultStatus, result and memo all null.
            if (rawResult == null) {
                return;
            }

            // Keys other than the three known ones are ignored, and a field stays null when its
            // key is absent.
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @param resultStatus the resultStatus to set
         */
        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        /**
         * @param result the result to set
         */
        public void setResult(String result) {
            this.result = result;
        }
         /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @param string the memo to set
         */
        public void setMemo(String string) {
            this.memo = string;
        }
    }


}
