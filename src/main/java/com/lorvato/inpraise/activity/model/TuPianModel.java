/*
 * Holds two image strings; the constructor sets only tupian, and rightImage stays null until it is
 * set.
 */
package com.lorvato.inpraise.activity.model;

public class TuPianModel {
    private String tupian;

    public TuPianModel(String tupian) {
        this.tupian = tupian;
    }

    public String getRightImage() {
        return rightImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    /**
     * Public, so it can be written directly without going through setRightImage.
     */
    public String rightImage;
    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }
}
