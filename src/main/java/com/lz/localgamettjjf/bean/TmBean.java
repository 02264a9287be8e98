package com.lz.localgamettjjf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A generated question before it becomes a QuestionBean: the operands in order, the
 * operators between them, the result and, for bracket types, the bracketed operands.
 */
public class TmBean {

    private List<Integer> arrNums;  // 运算数字
    private List<String> arrSymbol; // 运算符号
    private int result;             // 结果
    private KHPoint khPoint;        // 括号位置

    public List<Integer> getArrNums() {
        return arrNums;
    }

    public void setArrNums(List<Integer> arrNums) {
        this.arrNums = arrNums;
    }

    public List<String> getArrSymbol() {
        return arrSymbol;
    }

    public void setArrSymbol(List<String> arrSymbol) {
        this.arrSymbol = arrSymbol;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public KHPoint getKhPoint() {
        return khPoint;
    }

    public void setKhPoint(KHPoint khPoint) {
        this.khPoint = khPoint;
    }

    /**
     * Indexes of the first and last operand inside the brackets, e.g. 0 and 1 for
     * (N a N) b N. Serializable: it travels inside QuestionBean in Intent extras.
     */
    public static class KHPoint implements Serializable {

        private int left;               // 左括号前的数字序号
        private int right;              // 右括号后的数字序号

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setRight(int right) {
            this.right = right;
        }
    }
}
