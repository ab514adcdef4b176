/*
 * Read-only reply of status, msg and one data string; with no setters, unset fields stay 0 or
 * null.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Alipay order reply: data is the orderInfo string passed to PayTask.
 */
public class InfopayModel {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
