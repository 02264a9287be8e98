package com.lz.localgamettjjf.bean;

import java.io.Serializable;

/**
 * One row of the results page: right and wrong answers summed per practice type.
 */
public class PracticeResultBean implements Serializable {

    private String mtype;           // 题型
    private String name;            // 题型名称
    private int rightCnt;           // 答对数
    private int errorCnt;           // 答错数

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

    public int getRightCnt() {
        return rightCnt;
    }

    public void setRightCnt(int rightCnt) {
        this.rightCnt = rightCnt;
    }

    public int getErrorCnt() {
        return errorCnt;
    }

    public void setErrorCnt(int errorCnt) {
        this.errorCnt = errorCnt;
    }
}
