/*
 * Holds one row of an error list sorted by time, with dtime, errorCnt, a list of
 * MyErrorExciseBean, an isContentNeedRound flag and an ErrorZhanKaiBean. Which of these fields a
 * row fills is decided by itemType. Object fields start as null and the ints start at 0, so a
 * reader must check the fields that match the row's itemType.
 */
package com.lz.localgamettjjf.bean;

import java.util.List;

public class MyErrorByTimeItemBean {

    /**
     * A single field declaration, though it spans two lines; it is null until set.
     */
    private
    ErrorZhanKaiBean zhanKaiBean;

    /**
     * The date and error fields are filled according to this value.
     */
    private int itemType; // 0 日期  1 错题  2 展开
    private String dtime;
    /**
     * Primitive int, so it reads 0 when unset, not null.
     */
    private int errorCnt;
    private List<MyErrorExciseBean> list;

    /**
     * Defaults to false; the setter drops the "is" prefix, giving the bean property
     * contentNeedRound.
     */
    private boolean isContentNeedRound;

    public boolean isContentNeedRound() {
        return isContentNeedRound;
    }

    public void setContentNeedRound(boolean contentNeedRound) {
        isContentNeedRound = contentNeedRound;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public int getErrorCnt() {
        return errorCnt;
    }

    public void setErrorCnt(int errorCnt) {
        this.errorCnt = errorCnt;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<MyErrorExciseBean> getList() {
        return list;
    }

    public void setList(List<MyErrorExciseBean> list) {
        this.list = list;
    }

    public ErrorZhanKaiBean getZhanKaiBean() {
        return zhanKaiBean;
    }

    public void setZhanKaiBean(ErrorZhanKaiBean zhanKaiBean) {
        this.zhanKaiBean = zhanKaiBean;
    }

    public static class ErrorZhanKaiBean {

        private boolean isZhanKai;
        /**
         * A list of groups: each inner list is one group of MyErrorExciseBean, and the outer list
         * is null until set.
         */
        private List<List<MyErrorExciseBean>> zhanKaiList;

        public boolean isZhanKai() {
            return isZhanKai;
        }

        public void setZhanKai(boolean zhanKai) {
            isZhanKai = zhanKai;
        }

        public List<List<MyErrorExciseBean>> getZhanKaiList() {
            return zhanKaiList;
        }

        public void setZhanKaiList(List<List<MyErrorExciseBean>> zhanKaiList) {
            this.zhanKaiList = zhanKaiList;
        }
    }
}
