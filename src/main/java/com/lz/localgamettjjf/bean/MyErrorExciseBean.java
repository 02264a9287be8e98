/*
 * A Serializable record of one practiced question, made of the strings dtime, mtype, leveldata,
 * tmstr, answer and bz plus an int lxmode. It declares no serialVersionUID, so Java serialization
 * computes one from the class shape. Adding, removing or retyping a field therefore changes that
 * id, and data saved under the old shape can no longer be read.
 */
package com.lz.localgamettjjf.bean;

import java.io.Serializable;

public class MyErrorExciseBean implements Serializable {

    private String dtime;     // 练习时间
    private String mtype;     // 练习题型
    private String leveldata; // 难度
    private String tmstr;     // 题目数据
    private String answer;    // 答案数据
    private String bz;        // 备注
    /**
     * Primitive int, so it reads 0 when unset.
     */
    private int lxmode;       // 练习模式

    public int getLxmode() {
        return lxmode;
    }

    public void setLxmode(int lxmode) {
        this.lxmode = lxmode;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getLeveldata() {
        return leveldata;
    }

    public void setLeveldata(String leveldata) {
        this.leveldata = leveldata;
    }

    public String getTmstr() {
        return tmstr;
    }

    public void setTmstr(String tmstr) {
        this.tmstr = tmstr;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
