/*
 * Three read-only reply values: an integer status, a text msg and one string data, all without
 * setters.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Upload reply: data is the URL of the uploaded file.
 */
public class CodeInfoBean {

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
