/*
 * Shows a scrollable screen of four cards, each guarded by a lock that LockUtil looks up by a
 * string key, and keeps an ad icon and a VIP icon on each card in step with that lock. Icon
 * visibility is recomputed from LockUtil on every resume. Taps on the back icon and the four cards
 * all pass through one shared listener into onPageViewClick. A card tap is handed to
 * MyUtils.clickCard together with the card's key and ad icon. The callback passed in stores a
 * refresh runnable, which onActivityResult runs once when request 10001 returns OK with a true
 * "paysuccess" extra.
 */
package com.lz.localgamettjjf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.LockPointBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.utils.LockUtil;
import com.lz.localgamettjjf.utils.MyUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class KouJueActivity extends BaseActivity {

    /**
     * Each card has an ad icon and a VIP icon; resumeLockStatus shows at most one of the pair and
     * hides both when the card is unlocked.
     */
    private ImageView mImageLockAdStatusAddTen;
    private ImageView mImageLockVipStatusAddTen;

    private ImageView mImageLockAdStatusCutTen;
    private ImageView mImageLockVipStatusCutTen;

    private ImageView mImageLockAdStatusAddTwenty;
    private ImageView mImageLockVipStatusAddTwenty;
    private ImageView mImageLockAdStatusCutTwenty;
    private ImageView mImageLockVipStatusCutTwenty;

    /**
     * Pending refresh armed by a card callback; only one is held at a time, and it is cleared
     * after it runs.
     */
    private Runnable mRunnableAfterBuyVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koujue);
        initView();
    }

    private void initView() {
        // Styles the status bar before the views are looked up; neither call depends on the layout
        // fields.
        StatusBarUtils.setStatusBarBg(this, getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(mClickListener);

        // For each card, the container gets the shared listener and both icons are cached in
        // fields so resumeLockStatus can toggle them without repeated lookups.
        LinearLayout linearLayoutAddTen = (LinearLayout) findViewById(R.id.ll_koujue_add_ten);
        mImageLockAdStatusAddTen = (ImageView) findViewById(R.id.iv_koujie_add_ten_ad_icon);
        mImageLockVipStatusAddTen = (ImageView) findViewById(R.id.iv_koujie_add_ten_vip_icon);
        linearLayoutAddTen.setOnClickListener(mClickListener);

        LinearLayout linearLayoutCutTen = (LinearLayout) findViewById(R.id.ll_koujue_cut_ten);
        mImageLockAdStatusCutTen = (ImageView) findViewById(R.id.iv_koujie_cut_ten_ad_icon);
        mImageLockVipStatusCutTen = (ImageView) findViewById(R.id.iv_koujie_cut_ten_vip_icon);
        linearLayoutCutTen.setOnClickListener(mClickListener);

        LinearLayout linearLayoutAddTwenty = (LinearLayout) findViewById(R.id.ll_koujue_add_twenty);
        mImageLockAdStatusAddTwenty = (ImageView) findViewById(R.id.iv_koujie_add_twenty_ad_icon);
        mImageLockVipStatusAddTwenty = (ImageView) findViewById(R.id.iv_koujie_add_twenty_vip_icon);
        linearLayoutAddTwenty.setOnClickListener(mClickListener);

        LinearLayout linearLayoutCutTwenty = (LinearLayout) findViewById(R.id.ll_koujue_cut_twenty);
        mImageLockAdStatusCutTwenty = (ImageView) findViewById(R.id.iv_koujie_cut_twenty_ad_icon);
        mImageLockVipStatusCutTwenty = (ImageView) findViewById(R.id.iv_koujie_cut_twenty_vip_icon);
        linearLayoutCutTwenty.setOnClickListener(mClickListener);

        // Adds the library's over-scroll effect to the page's ScrollView.
        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) findViewById(R.id.scrollview));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate has filled the icon fields, and again each time the screen returns
        // to the foreground, so lock changes made elsewhere appear here.
        resumeLockStatus();
    }

    // Shows the ad or VIP lock icon of each card depending on its unlock state and lock type ("2" = VIP)
    private void resumeLockStatus() {
        // Example: if "kj_jia_10" is locked with locktype "2", the ad icon is hidden and the VIP
        // icon shown; a locktype of "1" or null falls to the else branch and shows the ad icon
        // instead.
        LockPointBean item = LockUtil.checkUnLockStatus("kj_jia_10");
        if (item.isUnlock()) {
            mImageLockAdStatusAddTen.setVisibility(View.GONE);
            mImageLockVipStatusAddTen.setVisibility(View.GONE);
        } else if ("2".equals(item.getLocktype())) {
            mImageLockAdStatusAddTen.setVisibility(View.GONE);
            mImageLockVipStatusAddTen.setVisibility(View.VISIBLE);
        } else {
            mImageLockAdStatusAddTen.setVisibility(View.VISIBLE);
            mImageLockVipStatusAddTen.setVisibility(View.GONE);
        }

        item = LockUtil.checkUnLockStatus("kj_jian_10");
        if (item.isUnlock()) {
            mImageLockAdStatusCutTen.setVisibility(View.GONE);
            mImageLockVipStatusCutTen.setVisibility(View.GONE);
        } else if ("2".equals(item.getLocktype())) {
            mImageLockAdStatusCutTen.setVisibility(View.GONE);
            mImageLockVipStatusCutTen.setVisibility(View.VISIBLE);
        } else {
            mImageLockAdStatusCutTen.setVisibility(View.VISIBLE);
            mImageLockVipStatusCutTen.setVisibility(View.GONE);
        }

        item = LockUtil.checkUnLockStatus("kj_jia_jw_20");
        if (item.isUnlock()) {
            mImageLockAdStatusAddTwenty.setVisibility(View.GONE);
            mImageLockVipStatusAddTwenty.setVisibility(View.GONE);
        } else if ("2".equals(item.getLocktype())) {
            mImageLockAdStatusAddTwenty.setVisibility(View.GONE);
            mImageLockVipStatusAddTwenty.setVisibility(View.VISIBLE);
        } else {
            mImageLockAdStatusAddTwenty.setVisibility(View.VISIBLE);
            mImageLockVipStatusAddTwenty.setVisibility(View.GONE);
        }

        item = LockUtil.checkUnLockStatus("kj_jian_tw_20");
        if (item.isUnlock()) {
            mImageLockAdStatusCutTwenty.setVisibility(View.GONE);
            mImageLockVipStatusCutTwenty.setVisibility(View.GONE);
        } else if ("2".equals(item.getLocktype())) {
            mImageLockAdStatusCutTwenty.setVisibility(View.GONE);
            mImageLockVipStatusCutTwenty.setVisibility(View.VISIBLE);
        } else {
            mImageLockAdStatusCutTwenty.setVisibility(View.VISIBLE);
            mImageLockVipStatusCutTwenty.setVisibility(View.GONE);
        }
    }

    private void onPageViewClick(View v) {
        // When the inherited mAntiShake check returns true, the tap is dropped before any id is
        // inspected.
        if (mAntiShake.check(v)) {
            return;
        }
        // The id is matched against the back icon and the four card containers; any other id does
        // nothing.
        final int id = v.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.ll_koujue_add_ten) {
            // Passes this card's lock key and its ad icon; the callback does not refresh the icons
            // itself, it only arms the refresh that onActivityResult runs.
            MyUtils.clickCard(KouJueActivity.this, "kj_jia_10",
                    mImageLockAdStatusAddTen, new IOnBtnClick() {
                        @Override
                        public void onClick(Object... args) {
                            // Replaces any runnable a previous card armed; every card's runnable
                            // calls resumeLockStatus, which refreshes all four cards, so the
                            // replacement loses nothing.
                            setmRunnableAfterBuyVip(new Runnable() {
                                @Override
                                public void run() {
                                    resumeLockStatus();
                                }
                            });
                        }
                    });

        } else if (id == R.id.ll_koujue_cut_ten) {
            MyUtils.clickCard(KouJueActivity.this, "kj_jian_10",
                    mImageLockAdStatusCutTen, new IOnBtnClick() {
                        @Override
                        public void onClick(Object... args) {
                            setmRunnableAfterBuyVip(new Runnable() {
                                @Override
                                public void run() {
                                    resumeLockStatus();
                                }
                            });
                        }
                    });

        } else if (id == R.id.ll_koujue_add_twenty) {
            MyUtils.clickCard(KouJueActivity.this, "kj_jia_jw_20",
                    mImageLockAdStatusAddTwenty, new IOnBtnClick() {
                        @Override
                        public void onClick(Object... args) {
                            setmRunnableAfterBuyVip(new Runnable() {
                                @Override
                                public void run() {
                                    resumeLockStatus();
                                }
                            });
                        }
                    });

        } else if (id == R.id.ll_koujue_cut_twenty) {
            MyUtils.clickCard(KouJueActivity.this, "kj_jian_tw_20",
                    mImageLockAdStatusCutTwenty, new IOnBtnClick() {
                        @Override
                        public void onClick(Object... args) {
                            setmRunnableAfterBuyVip(new Runnable() {
                                @Override
                                public void run() {
                                    resumeLockStatus();
                                }
                            });
                        }
                    });

        }
    }

    /**
     * The initializer runs before onCreate, so the listener already exists when initView attaches
     * it to the five views.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    /**
     * Only one runnable slot exists, so each call overwrites the previous one.
     */
    public void setmRunnableAfterBuyVip(Runnable mRunnableAfterBuyVip) {
        this.mRunnableAfterBuyVip = mRunnableAfterBuyVip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent cannot carry the payment flag, so it never triggers the pending
        // refresh.
        if(data==null){
            return;
        }
        // Successful VIP purchase: run the pending refresh once
        if (10001 == requestCode && RESULT_OK == resultCode) {
            // A missing "paysuccess" extra reads as false, so the stored runnable stays armed for
            // a later result.
            boolean ret = data.getBooleanExtra("paysuccess", false);
            if (ret) {
                if (mRunnableAfterBuyVip != null) {
                    mRunnableAfterBuyVip.run();
                    // Cleared after running, so a second successful result does not repeat the
                    // refresh unless a card tap arms a new one.
                    mRunnableAfterBuyVip = null;
                }
            }
        }
    }
}
