/*
 * Holds one scene's stamina and ad-limit settings: the scene, its parent and its name, the stamina
 * counts, the reset day and limits on ad views per day and in total. Every field is a String, even
 * the counts, and the class only stores and returns values with no checks.
 */
package com.lz.localgamettjjf.bean;

public class TiliBean {
    /**
     * Counts such as day_max_ad_times and tl_num are kept as text, so callers must parse them and
     * handle null or non-numeric values themselves.
     */
    private String day_max_ad_times;
    private String max_ad_times;
    private String no_ad_days;
    private String parent_scene;
    private String scene;
    private String scenename;
    private String tl_num_zs;
    private String tl_num;
    /**
     * Like every other field here, it stays null until its setter runs.
     */
    private String tl_reset_day;

    public String getMax_ad_times() {
        return max_ad_times;
    }

    public void setMax_ad_times(String max_ad_times) {
        this.max_ad_times = max_ad_times;
    }

    public String getNo_ad_days() {
        return no_ad_days;
    }

    public void setNo_ad_days(String no_ad_days) {
        this.no_ad_days = no_ad_days;
    }

    public String getDay_max_ad_times() {
        return day_max_ad_times;
    }

    public void setDay_max_ad_times(String day_max_ad_times) {
        this.day_max_ad_times = day_max_ad_times;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScenename() {
        return scenename;
    }

    public void setScenename(String scenename) {
        this.scenename = scenename;
    }

    public String getTl_num_zs() {
        return tl_num_zs;
    }

    public void setTl_num_zs(String tl_num_zs) {
        this.tl_num_zs = tl_num_zs;
    }

    public String getTl_num() {
        return tl_num;
    }

    public void setTl_num(String tl_num) {
        this.tl_num = tl_num;
    }

    public String getTl_reset_day() {
        return tl_reset_day;
    }

    public void setTl_reset_day(String tl_reset_day) {
        this.tl_reset_day = tl_reset_day;
    }

    public String getParent_scene() {
        return parent_scene;
    }

    public void setParent_scene(String parent_scene) {
        this.parent_scene = parent_scene;
    }
}
