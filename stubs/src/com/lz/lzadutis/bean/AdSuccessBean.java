// Stand-in for AdSuccessBean of the maker's ad SDK (com.lz.lzadutis), which no registry serves:
// what an ad reports when it was watched to the end, as the app uploads it.
package com.lz.lzadutis.bean;

public class AdSuccessBean {
    private String codeid;
    private String type;
    private int clickCnt;

    public AdSuccessBean(String codeid, String type, int clickCnt) {
        this.codeid = codeid;
        this.type = type;
        this.clickCnt = clickCnt;
    }

    /**
     * The id of the ad slot that played.
     */
    public String getCodeid() {
        return codeid;
    }

    /**
     * The ad platform that served it.
     */
    public String getType() {
        return type;
    }

    /**
     * How many times the user tapped the ad.
     */
    public int getClickCnt() {
        return clickCnt;
    }
}
