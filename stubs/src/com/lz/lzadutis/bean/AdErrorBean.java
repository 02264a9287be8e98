// Stand-in for AdErrorBean of the maker's ad SDK (com.lz.lzadutis), which no registry serves: why
// an ad did not play. The app shows no toast for code -1 (the ad was not wanted any more).
package com.lz.lzadutis.bean;

public class AdErrorBean {
    private int errorCode;

    public AdErrorBean(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
