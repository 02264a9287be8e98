/*
 * Carries the start-up configuration sent when the app launches: a status code, a message, which
 * ad platform to try first for each ad kind, the ad code IDs for each platform, share text and
 * link, a few switches and two lists of point beans. It holds only plain fields with getters and
 * setters and does no checking, so every field is null, 0 or empty until something sets it. Field
 * names keep the snake_case keys; if a name-based parser fills this bean, renaming a field stops
 * that key from being read.
 */
package com.lz.localgamettjjf.bean;

import java.util.List;

public class StartAppConfigBean {

    private int status;
    /**
     * The four *_plat_cfg values name a platform ("csj" or "gdt" in the comments); the matching
     * prefix below gives the code ID to use for that ad kind.
     */
    private String kp_plat_cfg;//开屏广告优先平台：csj/gdt
    private String aw_plat_cfg;//奖励视频优先平台
    private String qp_plat_cfg;//全屏广告优先平台：csj/gdt
    private String cp_plat_cfg;//插屏广告优先平台：csj/gdt
    /**
     * The two platforms do not have the same set of slots: only csj has an xxl ID and only gdt has
     * a bn ID, so code that picks by prefix must handle a slot that is missing on one side.
     */
    private String csj_kp_codeid;
    private String csj_aw_codeid;
    private String csj_qp_codeid;
    private String csj_cp_codeid;
    private String csj_xxl_codeid;
    private String gdt_kp_codeid;
    private String gdt_aw_codeid;
    private String gdt_qp_codeid;
    private String gdt_cp_codeid;
    private String gdt_bn_codeid;
    private String msg;
    /**
     * show_smrz_dlg, force_active and show_pay_confirm are switches stored as Strings, not
     * booleans, so callers compare text and must allow for null when the key was absent.
     */
    private String show_smrz_dlg;
    private String force_active;
    private String share_url;
    private String share_text;
    /**
     * Besides status, this is the only number, a long that stays 0 when never set.
     */
    private long kp_cd_sec;
    private String show_pay_confirm;
    private String oaid_cert;
    /**
     * No empty list is created for either list, so both stay null until setLocked_points or
     * setTj_points is called.
     */
    private List<LockPointBean> locked_points;
    private List<TjPointBean> tj_points;

    /**
     * The getter returns the stored list itself, so any change a caller makes to it is also seen
     * through this bean.
     */
    public List<TjPointBean> getTj_points() {
        return tj_points;
    }

    public void setTj_points(List<TjPointBean> tj_points) {
        this.tj_points = tj_points;
    }

    public List<LockPointBean> getLocked_points() {
        return locked_points;
    }

    public void setLocked_points(List<LockPointBean> locked_points) {
        this.locked_points = locked_points;
    }

    public String getOaid_cert() {
        return oaid_cert;
    }

    public void setOaid_cert(String oaid_cert) {
        this.oaid_cert = oaid_cert;
    }

    public String getShow_pay_confirm() {
        return show_pay_confirm;
    }

    public void setShow_pay_confirm(String show_pay_confirm) {
        this.show_pay_confirm = show_pay_confirm;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getForce_active() {
        return force_active;
    }

    public void setForce_active(String force_active) {
        this.force_active = force_active;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public long getKp_cd_sec() {
        return kp_cd_sec;
    }

    public void setKp_cd_sec(long kp_cd_sec) {
        this.kp_cd_sec = kp_cd_sec;
    }

    public String getShow_smrz_dlg() {
        return show_smrz_dlg;
    }

    public void setShow_smrz_dlg(String show_smrz_dlg) {
        this.show_smrz_dlg = show_smrz_dlg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getKp_plat_cfg() {
        return kp_plat_cfg;
    }

    public void setKp_plat_cfg(String kp_plat_cfg) {
        this.kp_plat_cfg = kp_plat_cfg;
    }

    public String getAw_plat_cfg() {
        return aw_plat_cfg;
    }

    public void setAw_plat_cfg(String aw_plat_cfg) {
        this.aw_plat_cfg = aw_plat_cfg;
    }

    public String getQp_plat_cfg() {
        return qp_plat_cfg;
    }

    public void setQp_plat_cfg(String qp_plat_cfg) {
        this.qp_plat_cfg = qp_plat_cfg;
    }

    public String getCp_plat_cfg() {
        return cp_plat_cfg;
    }

    public void setCp_plat_cfg(String cp_plat_cfg) {
        this.cp_plat_cfg = cp_plat_cfg;
    }

    public String getCsj_kp_codeid() {
        return csj_kp_codeid;
    }

    public void setCsj_kp_codeid(String csj_kp_codeid) {
        this.csj_kp_codeid = csj_kp_codeid;
    }

    public String getCsj_aw_codeid() {
        return csj_aw_codeid;
    }

    public void setCsj_aw_codeid(String csj_aw_codeid) {
        this.csj_aw_codeid = csj_aw_codeid;
    }

    public String getCsj_qp_codeid() {
        return csj_qp_codeid;
    }

    public void setCsj_qp_codeid(String csj_qp_codeid) {
        this.csj_qp_codeid = csj_qp_codeid;
    }

    public String getCsj_cp_codeid() {
        return csj_cp_codeid;
    }

    public void setCsj_cp_codeid(String csj_cp_codeid) {
        this.csj_cp_codeid = csj_cp_codeid;
    }

    public String getCsj_xxl_codeid() {
        return csj_xxl_codeid;
    }

    public void setCsj_xxl_codeid(String csj_xxl_codeid) {
        this.csj_xxl_codeid = csj_xxl_codeid;
    }

    public String getGdt_kp_codeid() {
        return gdt_kp_codeid;
    }

    public void setGdt_kp_codeid(String gdt_kp_codeid) {
        this.gdt_kp_codeid = gdt_kp_codeid;
    }

    public String getGdt_aw_codeid() {
        return gdt_aw_codeid;
    }

    public void setGdt_aw_codeid(String gdt_aw_codeid) {
        this.gdt_aw_codeid = gdt_aw_codeid;
    }

    public String getGdt_qp_codeid() {
        return gdt_qp_codeid;
    }

    public void setGdt_qp_codeid(String gdt_qp_codeid) {
        this.gdt_qp_codeid = gdt_qp_codeid;
    }

    public String getGdt_cp_codeid() {
        return gdt_cp_codeid;
    }

    public void setGdt_cp_codeid(String gdt_cp_codeid) {
        this.gdt_cp_codeid = gdt_cp_codeid;
    }

    public String getGdt_bn_codeid() {
        return gdt_bn_codeid;
    }

    public void setGdt_bn_codeid(String gdt_bn_codeid) {
        this.gdt_bn_codeid = gdt_bn_codeid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
