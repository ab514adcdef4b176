/*
 * Holds a reply's integer status and text msg; no setter or constructor assigns them.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Plain reply: only status and msg are read.
 */
public class BaseModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
