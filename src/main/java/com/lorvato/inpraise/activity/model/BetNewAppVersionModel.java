/*
 * Exposes only the integer status and text msg of a reply, read-only through getters.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Reply of getNewAppVersion; nothing reads its data.
 */
public class BetNewAppVersionModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
