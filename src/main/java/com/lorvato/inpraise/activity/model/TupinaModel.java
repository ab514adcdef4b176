/*
 * Holds one string; its single-argument constructor is the only one, so new TupinaModel() does not
 * compile.
 */
package com.lorvato.inpraise.activity.model;

public class TupinaModel {
    private String tupiian;

    public String getTupiian() {
        return tupiian;
    }

    public void setTupiian(String tupiian) {
        this.tupiian = tupiian;
    }

    public TupinaModel(String tupiian) {
        this.tupiian = tupiian;
    }
}
