package com.lz.localgamettjjf.bean;

/**
 * Wrong answers counted per practice type, for the error book's by-type page.
 */
public class MyErrorExciseByTypeBean {

    private String mtype;           // 题型
    private String name;            // 题型名称
    private int cnt;                // 错题数

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }
}
