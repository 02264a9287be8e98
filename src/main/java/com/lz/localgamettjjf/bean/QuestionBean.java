/*
 * Holds one generated arithmetic question: two or three integer operands, up to two operator
 * symbols, the expected result, and type and grouping data, and builds the question text shown to
 * the player from them. getTmStr reads the operands, symbols and khPoint fields to choose between
 * a two-operand form, a flat three-operand form and a bracketed three-operand form, always ending
 * in " = ". The class is Serializable, so a whole question can be passed around as one object.
 */
package com.lz.localgamettjjf.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable {
    private String mtype;
    private String mtypeName;
    private TmBean.KHPoint khPoint;

    private List<Integer> grx;
    private int num1, num2;
    /**
     * The default of -1 marks "no third operand": getTmStr treats any value of 0 or more as
     * present, so a real third operand of 0 still gives a three-operand question.
     */
    private int num3 = -1;
    private int result;
    private String symbol1;//运算符 +-*/
    private String symbol2;//运算符 +-*/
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

    public TmBean.KHPoint getKhPoint() {
        return khPoint;
    }

    public void setKhPoint(TmBean.KHPoint khPoint) {
        this.khPoint = khPoint;
    }

    public List<Integer> getGrx() {
        return grx;
    }

    public void setGrx(List<Integer> grx) {
        this.grx = grx;
    }

    public int getNum3() {
        return num3;
    }

    public void setNum3(int num3) {
        this.num3 = num3;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getSymbol1() {
        return symbol1;
    }

    public void setSymbol1(String symbol1) {
        this.symbol1 = symbol1;
    }

    public String getSymbol2() {
        return symbol2;
    }

    public void setSymbol2(String symbol2) {
        this.symbol2 = symbol2;
    }

    public String getTmStr() {
        // With num3 below 0 only the last return runs, e.g. num1=3, symbol1="+", num2=4 gives "3 +
        // 4 = ".
        if(num3>=0){
            String tmpSymbol2 = symbol2;
            // When no second operator was set, the first one is reused, so 3, "+", 4, 2 with an
            // empty symbol2 reads "3 + 4 + 2 = ".
            if(TextUtils.isEmpty(symbol2)){
                tmpSymbol2 = symbol1;
            }
            if(khPoint!=null){
                // getLeft()==0 brackets the first pair, e.g. "(3 + 4) * 2 = "; any other value
                // brackets the last pair, e.g. "3 + (4 * 2) = ".
                if(khPoint.getLeft()==0){
                    return "("+num1+" "+symbol1+" "+num2+")"+" "+tmpSymbol2+" "+num3+ " = ";
                }else{
                    return num1+" "+symbol1+" "+"("+num2+" "+tmpSymbol2+" "+num3+")"+" = ";
                }
            }else{
                return num1+" "+symbol1+" "+num2+" "+tmpSymbol2+" "+num3+" = ";
            }
        }
        return num1+" "+symbol1+" "+num2+" = ";
    }

}
