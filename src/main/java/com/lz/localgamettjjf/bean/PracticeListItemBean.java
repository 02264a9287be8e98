package com.lz.localgamettjjf.bean;

/**
 * A row of the practice list: type 0 is a group title, type 1 a practice type with its
 * mtype key and an example.
 */
public class PracticeListItemBean {

    private int type;               // 0标题 1练习项
    private String title;           // 标题
    private String mtype;           // 题型
    private String example;         // 例题

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }
}
