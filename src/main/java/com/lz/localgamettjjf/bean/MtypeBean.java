/*
 * Describes a question type: an id string, a display name, a list of symbols, a list of
 * NumAreaBean ranges and a single NumAreaBean result range. Each field is null until set, because
 * none has an initializer. Nothing here checks that the ranges are ordered or that the lists have
 * any particular length.
 */
package com.lz.localgamettjjf.bean;

import java.util.List;

public class MtypeBean {

    //题型
    private String mtype;
    //题型名称
    private String mtypeName;
    //符号
    private List<String> arrSymbol;
    //取值范围
    private List<NumAreaBean> numRanges;
    //结果范围
    private NumAreaBean resultRange;

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getMtypeName() {
        return mtypeName;
    }

    public void setMtypeName(String mtypeName) {
        this.mtypeName = mtypeName;
    }

    public List<String> getArrSymbol() {
        return arrSymbol;
    }

    public void setArrSymbol(List<String> arrSymbol) {
        this.arrSymbol = arrSymbol;
    }

    public List<NumAreaBean> getNumRanges() {
        return numRanges;
    }

    public void setNumRanges(List<NumAreaBean> numRanges) {
        this.numRanges = numRanges;
    }

    public NumAreaBean getResultRange() {
        return resultRange;
    }

    public void setResultRange(NumAreaBean resultRange) {
        this.resultRange = resultRange;
    }

    /**
     * A bare min/max pair of primitive ints; both bounds are 0 until set, and nothing keeps min at
     * or below max.
     */
    public static class NumAreaBean {

        //最大值
        private int max;
        //最小值
        private int min;

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
