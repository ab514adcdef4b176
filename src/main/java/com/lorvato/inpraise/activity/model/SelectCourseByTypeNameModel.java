/*
 * Exposes only a reply's status and msg through getters; nothing else is kept or exposed.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Reply of selectCourseByTypeName; nothing reads its data.
 */
public class SelectCourseByTypeNameModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
