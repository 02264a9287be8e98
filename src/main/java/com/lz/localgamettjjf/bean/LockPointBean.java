/*
 * Holds a lock point's unlocked flag and three strings: scene, scenename and locktype. The values
 * in Config.LockType are the strings "1" and "2", so a locktype is compared by string equality,
 * not as a number.
 */
package com.lz.localgamettjjf.bean;

public class LockPointBean {

    /**
     * Defaults to false; its accessors are isUnlock and setUnlock, so bean tools see a property
     * named unlock.
     */
    private boolean isUnlock;     //是否解锁
    private String scene;         //广告场景
    private String scenename;     //广告名称
    private String locktype;      //处罚类型

    public boolean isUnlock() {
        return isUnlock;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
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

    public String getLocktype() {
        return locktype;
    }

    public void setLocktype(String locktype) {
        this.locktype = locktype;
    }
}
