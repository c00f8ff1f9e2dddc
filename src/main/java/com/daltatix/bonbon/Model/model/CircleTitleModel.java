/*
 * Holds a mutable title and an int sum, with sum reading 0 until setSum is called.
 */
package com.daltatix.bonbon.Model.model;

public class CircleTitleModel {
    private String title;
    private int sum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
