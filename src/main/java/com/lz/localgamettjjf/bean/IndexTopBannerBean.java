/*
 * Pairs a banner image resource id with a sceneTag string; both are plain fields with no checks,
 * and bannerRes is 0 until set.
 */
package com.lz.localgamettjjf.bean;

public class IndexTopBannerBean {

    private int bannerRes; // banner的图片
    private String sceneTag;

    public int getBannerRes() {
        return bannerRes;
    }

    public void setBannerRes(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    public String getSceneTag() {
        return sceneTag;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }
}
