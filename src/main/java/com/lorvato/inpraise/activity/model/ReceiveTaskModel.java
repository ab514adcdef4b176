/*
 * Read-only reply of status, msg and a data string; data stays null when unset, so check it before
 * sending it on.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Task claim reply: data is the claim id (sent later as "iddd").
 */
public class ReceiveTaskModel {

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
