/*
 * Decides whether a content scene is locked and leads the user through unlocking it.
 * checkUnLockStatus builds a fresh LockPointBean from three sources: the lock configuration held
 * by the running IndexActivity, the user's VIP status, and a per-scene unlock flag in
 * SharedPreferences. unLockScene takes that bean and either reports success at once or shows a VIP
 * or ad unlock float. A finished rewarded ad stores the scene's unlock flag, so a later
 * checkUnLockStatus for a type "1" scene returns unlocked. Results reach the caller through
 * IUnlockSuccess with a code telling which path was taken.
 */
package com.lz.localgamettjjf.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.LockPointBean;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.interfac.IUnlockSuccess;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.GameActionUpLoadUtil;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;
import com.lz.lzadutis.utils.AdUtils.AdPlayUtil;

public class LockUtil {
    
    public static LockPointBean checkUnLockStatus(String scene) {
        final LockPointBean lockPointBean = new LockPointBean();
        lockPointBean.setScene(scene);
        // Starts unlocked, so each early return below (no IndexActivity, empty scene, no
        // configured lock) means the scene is open. Any locktype other than "1" or "2" also leaves
        // it open.
        lockPointBean.setUnlock(true);
        
        Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
        if (activity == null) {
            return lockPointBean;
        }
        IndexActivity indexActivity = (IndexActivity) activity;
        if (indexActivity == null || TextUtils.isEmpty(scene)) {
            return lockPointBean;
        }
        
        LockPointBean bean = indexActivity.getUnLockBean(scene);
        if (bean == null) {
            return lockPointBean;
        }
        
        String locktype = bean.getLocktype();
        lockPointBean.setLocktype(locktype);
        
        // Type "2" is VIP-only; a stored unlock flag is not consulted.
        if ("2".equals(locktype)) {
            boolean canUseVip = UserAccountUtil.canUseVip(indexActivity);
            if (canUseVip) {
                lockPointBean.setUnlock(true);
            } else {
                lockPointBean.setUnlock(false);
            }
        }
        
        // Type "1" is open for VIP users; otherwise it depends on the saved per-scene flag.
        // Example: a non-VIP user with flag false sees it locked, and after playSuccess writes
        // true, unlocked.
        if ("1".equals(locktype)) {
            boolean canUseVip = UserAccountUtil.canUseVip(indexActivity);
            if (canUseVip) {
                lockPointBean.setUnlock(true);
            } else {
                boolean unlock = SharedPreferencesUtil.getInstance(indexActivity).getUnlock(scene);
                lockPointBean.setUnlock(unlock);
            }
        }
        
        
        return lockPointBean;
    }


    /**
     * Callback codes are 0 when no unlock was needed (bad arguments, already unlocked or unknown
     * locktype), 1 when the user chose the VIP purchase page, and 2 after a rewarded ad finished.
     * Code 1 fires before the purchase page opens, not after payment, and a failed ad makes no
     * callback.
     */
    public static void unLockScene(final Activity activity, final LockPointBean lockPointBean, final IUnlockSuccess iOnSuccess) {
        if (activity == null || lockPointBean == null || TextUtils.isEmpty(lockPointBean.getScene())) {
            if (iOnSuccess != null) {
                iOnSuccess.onSuccess(0);
            }
            return;
        }
        final String scene = lockPointBean.getScene();
        final String tiliScene = getTiliScene(scene);

        if (lockPointBean.isUnlock()) {
            // Writing the flag here means a type "1" scene opened once, for example through VIP,
            // still reads as unlocked from the flag later on.
            SharedPreferencesUtil.getInstance(activity).setUnlock(scene, true);
            if (iOnSuccess != null) {
                iOnSuccess.onSuccess(0);
            }
            return;
        }

        String locktype = lockPointBean.getLocktype();
        if ("2".equals(locktype)) {
            FloatShowUtil.showVipUnLockFloat(activity, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    if (iOnSuccess != null) {
                        iOnSuccess.onSuccess(1);
                    }
                    ClickBean clickBean = new ClickBean();
                    clickBean.setMethod("czVip");
                    ClickUtil.click(activity, clickBean);
                }
            });
        } else if ("1".equals(locktype)) {
            FloatShowUtil.showAdUnLockFloat(activity, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    if (objects != null && objects.length > 0) {
                        // objects[0] must be a boxed Integer; anything else makes this cast throw
                        // ClassCastException.
                        int clickType = (int) objects[0];
                        // 0: watch an ad to unlock, 1: go to the VIP purchase page
                        if (clickType == 0) {
                            AdPlayUtil.getInstance(activity).playJlAd(activity, new AdPlayUtil.AdPlayStatus() {

                                @Override
                                public void playShow(AdShowBean adShowBean) {}

                                @Override
                                public void playSuccess(AdSuccessBean adSuccessBean) {
                                    // The flag is saved and TiLiUtil.clearTili runs on the grouped
                                    // key before the caller is told, so a caller that re-checks
                                    // inside onSuccess(2) sees the scene unlocked.
                                    SharedPreferencesUtil.getInstance(activity).setUnlock(scene, true);
                                    TiLiUtil.clearTili(activity, tiliScene);
                                    if (iOnSuccess != null) {
                                        iOnSuccess.onSuccess(2);
                                    }

                                    if (adSuccessBean != null) {
                                        String codeid = adSuccessBean.getCodeid();
                                        String type = adSuccessBean.getType();
                                        int cnt = adSuccessBean.getClickCnt();
                                        // The ad details are uploaded with the original scene, not
                                        // the grouped key.
                                        GameActionUpLoadUtil.submitAdAction(activity, scene, type, codeid, cnt);
                                    }
                                }

                                @Override
                                public void playFailed(AdErrorBean adErrorBean) {
                                    // An error code of -1 passes silently; any other failure shows
                                    // a toast. No callback is made, so the scene stays locked.
                                    if (adErrorBean != null && adErrorBean.getErrorCode() != -1) {
                                        ToastUtils.showShortToast("广告加载失败");
                                    }
                                }
                            });
                        } else if (clickType == 1) {
                            if (iOnSuccess != null) {
                                iOnSuccess.onSuccess(1);
                            }
                            ClickBean clickBean = new ClickBean();
                            clickBean.setMethod("czVip");
                            ClickUtil.click(activity, clickBean);
                        }
                    }

                }
            });
        } else {
            if (iOnSuccess != null) {
                iOnSuccess.onSuccess(0);
            }
        }
    }


    /**
     * Maps individual scenes onto a shared group key for TiLiUtil, for example "jia_20" to
     * "tl_jjf", "kj_jia_10" to "tl_jjfkj" and "szfj" to "tl_szfj". A scene in none of the lists is
     * returned unchanged.
     */
    private static String getTiliScene(String scene) {
        if ("kj_jia_10".equals(scene) || "kj_jian_10".equals(scene) ||
                "kj_jia_jw_20".equals(scene) || "kj_jian_tw_20".equals(scene)) {
            scene = "tl_jjfkj";
        } else if ("jia_10".equals(scene) || "jian_10".equals(scene) || "jia_jian_10".equals(scene) ||
                "jia_20".equals(scene) || "jian_20".equals(scene) || "jia_jian_20".equals(scene) ||
                "jia_3num_20".equals(scene) || "jian_3num_20".equals(scene) || "jia_jian_3num_20".equals(scene) ||
                "jia_50".equals(scene) || "jian_50".equals(scene) || "jia_jian_50".equals(scene) ||
                "jia_3num_50".equals(scene) || "jian_3num_50".equals(scene) || "jia_jian_3num_50".equals(scene) ||
                "jia_100".equals(scene) || "jian_100".equals(scene) || "jia_jian_100".equals(scene) ||
                "jia_3num_100".equals(scene) || "jian_3num_100".equals(scene) || "jia_jian_3num_100".equals(scene) ||
                "jia_1000".equals(scene) || "jian_1000".equals(scene) || "jia_jian_1000".equals(scene) ||
                "jia_3num_1000".equals(scene) || "jian_3num_1000".equals(scene) || "jia_jian_3num_1000".equals(scene)) {
            scene = "tl_jjf";
        } else if ("cheng_1_1".equals(scene) || "cheng_1_2".equals(scene) || "cheng_1_3".equals(scene) ||
                "cheng_2_2".equals(scene) || "cheng_2_3".equals(scene) ||
                "chu_1_1".equals(scene) || "chu_2_1".equals(scene) || "chu_3_1".equals(scene) ||
                "chu_2_2".equals(scene) || "chu_3_2".equals(scene) ||
                "cheng_chu_1_1".equals(scene) || "cheng_chu_n_n".equals(scene)) {
            scene = "tl_ccf";
        } else if ("szfj".equals(scene)) {
            scene = "tl_szfj";
        } else if ("fhtk".equals(scene)) {
            scene = "tl_fhtk";
        } else if ("jia_jian_cheng_chu_3num_100".equals(scene) || "jia_jian_cheng_chu_3num_kh_100".equals(scene)) {
            scene = "tl_hhys";
        }
        return scene;
    }


}
