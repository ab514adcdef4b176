/*
 * Exposes only a reply's status and msg, both read-only through getters, with no setters.
 */
package com.lorvato.inpraise.activity.model;

/**
 * Reply of the FieldMap selectTaskSubmitOneCourseByTypeName; nothing reads its data.
 */
public class SelectTaskSubmitOneCourseByTypeNameModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
