/*
 * Holds one answer box: its view, the typed fillString, the expected rightString, an int tag and a
 * tagString. SSDividAnswerQuestionAdapter uses tagString to choose the next box and compares
 * fillString with rightString when grading. It treats a null or empty fillString as an unanswered
 * box.
 */
package com.lz.localgamettjjf.bean;

import android.view.View;

public class FillGridBean {

    private View view;
    private String fillString;
    private String rightString;
    private int tag;
    private String tagString;

    public String getTagString() {
        return tagString;
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getFillString() {
        return fillString;
    }

    public void setFillString(String fillString) {
        this.fillString = fillString;
    }

    public String getRightString() {
        return rightString;
    }

    public void setRightString(String rightString) {
        this.rightString = rightString;
    }
}
