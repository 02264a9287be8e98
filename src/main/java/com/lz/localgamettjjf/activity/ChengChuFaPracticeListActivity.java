/*
 * Shows a menu of multiplication and division practice types in two switchable layouts: a fixed
 * grid of twelve cards inside a ScrollView, and a RecyclerView list built from fifteen
 * PracticeListItemBean entries. The layout shown at start comes from a list-type value cached in
 * SharedPreferencesUtil, and the switch button swaps the layouts with slide animations and saves
 * the new choice. Each card or list row passes its mtype key and ad-icon view to
 * MyUtils.clickCard. Its callback stores a Runnable in mRunnableAfterBuyVip, which
 * onActivityResult runs once when a payment result reports success. resumeLockStatus runs on every
 * onResume and after those payments, so each card's ad or VIP badge follows
 * LockUtil.checkUnLockStatus.
 */
package com.lz.localgamettjjf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.adapter.PracticeListContentAdapter;
import com.lz.localgamettjjf.adapter.PracticeListTitleAdapter;
import com.lz.localgamettjjf.bean.LockPointBean;
import com.lz.localgamettjjf.bean.PracticeListItemBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.LockUtil;
import com.lz.localgamettjjf.utils.MyUtils;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Screen state is the view fields below plus two mutable values: the animation guard
 * mBooleanIsChangeList and the pending mRunnableAfterBuyVip.
 */
public class ChengChuFaPracticeListActivity extends BaseActivity {

    /**
     * Each grid card has one ad icon and one VIP icon; resumeLockStatus makes at most one of each
     * pair visible. The ad icon of a card is also what gets passed to MyUtils.clickCard when that
     * card is tapped.
     */
    private ImageView mImageAdIconChengFaBiao, mImageVipIconChengFaBiao, mImageAdIconOneMulTwo, mImageVipIconOneMulTwo,
            mImageAdIconOneMulThree, mImageVipIconOneMulThree, mImageAdIconTwoMulTwo, mImageVipIconTwoMulTwo,
            mImageAdIconTwoMulThree, mImageVipIconTwoMulThree, mImageAdIconOneDividOne, mImageVipIconOneDividOne,
            mImageAdIconTwoDividOne, mImageVipIconTwoDividOne, mImageAdIconThreeDividOne, mImageVipIconThreeDividOne,
            mImageAdIconTwoDividTwo, mImageVipIconTwoDividTwo, mImageAdIconThreeDividTwo, mImageVipIconThreeDividTwo,
            mImageAdIconOneMulAndDivid, mImageVipIconOneMulAndDivid, mImageAdIconMoreMulAndDivid, mImageVipIconMoreMulAndDivid;
    private RecyclerView mRecyclerView;
    /**
     * Holds header rows (type 0) and practice rows (type 1) in display order; initRecyclerList
     * fills it once, before the adapter is built over it.
     */
    private List<PracticeListItemBean> mListData;
    /**
     * Raw MultiItemTypeAdapter with a title delegate and a content delegate; it is refreshed with
     * notifyDataSetChanged after switching to the list and after a successful payment started from
     * a list row.
     */
    private MultiItemTypeAdapter mAdapter;
    /**
     * Holds the card grid; exactly one of mScrollView and mRecyclerView is visible except while a
     * switch animation runs.
     */
    private ScrollView mScrollView;
    private ImageView mImageChangeListIcon;

    /**
     * True while a layout switch animates; it blocks further switch taps and is cleared only when
     * the incoming view's slide-in ends.
     */
    private boolean mBooleanIsChangeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengchufa_list);
        initView();
    }

    /**
     * Order matters here: the list must be filled before the adapter is built, and both layout
     * views must be assigned before the cached list type picks which one to show at the end.
     */
    private void initView() {
        ScreenUtils.hideSystemUI(this);
        // The status bar is made translucent, so content would otherwise draw under it; the top
        // padding set on the content layout below compensates with the status bar height.
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarFontColor(this, true);
        LinearLayout llContent = findViewById(R.id.ll_content_page);
        llContent.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        ImageView imageView = findViewById(R.id.iv_back);
        imageView.setOnClickListener(mClickListener);
        mImageAdIconChengFaBiao = findViewById(R.id.iv_ad_icon_chengfabiao);
        mImageVipIconChengFaBiao = findViewById(R.id.iv_vip_icon_chengfabiao);
        // Every card layout, the back button and the switch button share mClickListener, and
        // onPageViewClick tells them apart by view id.
        LinearLayout llCardChengfabiao = findViewById(R.id.ll_chengfabiao);
        llCardChengfabiao.setOnClickListener(mClickListener);
        mImageAdIconOneMulTwo = findViewById(R.id.iv_ad_icon_one_mul_two);
        mImageVipIconOneMulTwo = findViewById(R.id.iv_vip_icon_one_mul_two);
        LinearLayout llCardOneMulTwo = findViewById(R.id.ll_one_mul_two);
        llCardOneMulTwo.setOnClickListener(mClickListener);
        mImageAdIconOneMulThree = findViewById(R.id.iv_ad_icon_one_mul_three);
        mImageVipIconOneMulThree = findViewById(R.id.iv_vip_icon_one_mul_three);
        LinearLayout llCardOneMulThree = findViewById(R.id.ll_one_mul_three);
        llCardOneMulThree.setOnClickListener(mClickListener);
        mImageAdIconTwoMulTwo = findViewById(R.id.iv_ad_icon_two_mul_two);
        mImageVipIconTwoMulTwo = findViewById(R.id.iv_vip_icon_two_mul_two);
        LinearLayout llCardTwoMulTwo = findViewById(R.id.ll_two_mul_two);
        llCardTwoMulTwo.setOnClickListener(mClickListener);
        mImageAdIconTwoMulThree = findViewById(R.id.iv_ad_icon_two_mul_three);
        mImageVipIconTwoMulThree = findViewById(R.id.iv_vip_icon_two_mul_three);
        LinearLayout llCardTwoMulThree = findViewById(R.id.ll_two_mul_three);
        llCardTwoMulThree.setOnClickListener(mClickListener);

        mImageAdIconOneDividOne = findViewById(R.id.iv_ad_icon_one_divid_one);
        mImageVipIconOneDividOne = findViewById(R.id.iv_vip_icon_one_divid_one);
        LinearLayout llCardOneDividOne = findViewById(R.id.ll_one_divid_one);
        llCardOneDividOne.setOnClickListener(mClickListener);
        mImageAdIconTwoDividOne = findViewById(R.id.iv_ad_icon_two_divid_one);
        mImageVipIconTwoDividOne = findViewById(R.id.iv_vip_icon_two_divid_one);
        LinearLayout llCardTwoDividOne = findViewById(R.id.ll_two_divid_one);
        llCardTwoDividOne.setOnClickListener(mClickListener);
        mImageAdIconThreeDividOne = findViewById(R.id.iv_ad_icon_three_divid_one);
        mImageVipIconThreeDividOne = findViewById(R.id.iv_vip_icon_three_divid_one);
        LinearLayout llCardThreeDividOne = findViewById(R.id.ll_three_divid_one);
        llCardThreeDividOne.setOnClickListener(mClickListener);
        mImageAdIconTwoDividTwo = findViewById(R.id.iv_ad_icon_two_divid_two);
        mImageVipIconTwoDividTwo = findViewById(R.id.iv_vip_icon_two_divid_two);
        LinearLayout llCardTwoDividTwo = findViewById(R.id.ll_two_divid_two);
        llCardTwoDividTwo.setOnClickListener(mClickListener);
        mImageAdIconThreeDividTwo = findViewById(R.id.iv_ad_icon_three_divid_two);
        mImageVipIconThreeDividTwo = findViewById(R.id.iv_vip_icon_three_divid_two);
        LinearLayout llCardThreeDividTwo = findViewById(R.id.ll_three_divid_two);
        llCardThreeDividTwo.setOnClickListener(mClickListener);
        mImageAdIconOneMulAndDivid = findViewById(R.id.iv_ad_icon_one_mul_and_divid);
        mImageVipIconOneMulAndDivid = findViewById(R.id.iv_vip_icon_one_mul_and_divid);
        LinearLayout llCardOneMulAndDivid = findViewById(R.id.ll_one_mul_and_divid);
        llCardOneMulAndDivid.setOnClickListener(mClickListener);
        mImageAdIconMoreMulAndDivid = findViewById(R.id.iv_ad_icon_more_mul_and_divid);
        mImageVipIconMoreMulAndDivid = findViewById(R.id.iv_vip_icon_more_mul_and_divid);
        LinearLayout llCardMoreMulAndDivid = findViewById(R.id.ll_more_mul_and_divid);
        llCardMoreMulAndDivid.setOnClickListener(mClickListener);

        mScrollView = findViewById(R.id.scrollview);
        // Adds overscroll bounce to the card grid; the RecyclerView gets a vertical-only bounce
        // after its adapter is set.
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must be allocated before initRecyclerList runs, since that method adds straight into it.
        mListData = new ArrayList<>();
        initRecyclerList();
        mAdapter = new MultiItemTypeAdapter<PracticeListItemBean>(ChengChuFaPracticeListActivity.this, mListData);
        mAdapter.addItemViewDelegate(new PracticeListTitleAdapter());
        // The content delegate gets this activity and a click callback, so list rows reuse the
        // same unlock or purchase flow as the grid cards.
        mAdapter.addItemViewDelegate(new PracticeListContentAdapter(this, new IOnBtnClick() {
            @Override
            public void onClick(Object... params) {
                // Expects params[0] to be the row's mtype String and params[1] to be the row's
                // ad-icon ImageView. Calls with fewer than two params are ignored, and arguments
                // of other types would fail the casts with ClassCastException.
                if (params != null && params.length > 1) {
                    final String mtype = (String) params[0];
                    final ImageView imageView = (ImageView) params[1];

                    clickMtype(mtype, imageView);
                }
            }
        }));
        mRecyclerView.setAdapter(mAdapter);

        OverScrollDecoratorHelper.setUpOverScroll(mRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        FrameLayout frameLayoutChangeList = findViewById(R.id.fl_change_list);
        frameLayoutChangeList.setOnClickListener(mClickListener);
        // A cached value of 0 shows the card grid with the lb_top_icon image; any other value
        // shows the list with fk_top_icon. onPageViewClick writes 1 or 0 here on each switch.
        int cacheListType = SharedPreferencesUtil.getInstance(this).getChengChuListType();
        mImageChangeListIcon = findViewById(R.id.iv_chang_list_icon);
        if (cacheListType == 0) {
            mScrollView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mImageChangeListIcon.setImageResource(R.mipmap.lb_top_icon);
        } else {
            mScrollView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mImageChangeListIcon.setImageResource(R.mipmap.fk_top_icon);
        }
    }

    /**
     * Builds fifteen entries by index. Indexes 0, 6 and 12 are section headers (type 0) with only
     * a title; every other index is a practice row (type 1) with title, mtype key and example
     * text. The mtype keys are the same strings resumeLockStatus and the card branches use, so a
     * new row needs a matching key there. An index with no branch would add an empty bean, so the
     * loop bound must match the branches.
     */
    private void initRecyclerList() {
        for (int i = 0; i < 15; i++) {
            PracticeListItemBean bean = new PracticeListItemBean();
            if (i == 0) {
                bean.setType(0);
                bean.setTitle("乘法");
            } else if (i == 1) {
                bean.setType(1);
                bean.setTitle("九九乘法表");
                bean.setMtype("cheng_1_1");
                bean.setExample("例题：2×5");
            } else if (i == 2) {
                bean.setType(1);
                bean.setTitle("一位数乘两位数");
                bean.setMtype("cheng_1_2");
                bean.setExample("例题：8×12");
            } else if (i == 3) {
                bean.setType(1);
                bean.setTitle("一位数乘三位数");
                bean.setMtype("cheng_1_3");
                bean.setExample("例题：8×124");
            } else if (i == 4) {
                bean.setType(1);
                bean.setTitle("两位数乘两位数");
                bean.setMtype("cheng_2_2");
                bean.setExample("例题：12×15");
            } else if (i == 5) {
                bean.setType(1);
                bean.setTitle("两位数乘三位数");
                bean.setMtype("cheng_2_3");
                bean.setExample("例题：18×421");
            } else if (i == 6) {
                bean.setType(0);
                bean.setTitle("除法");
            } else if (i == 7) {
                bean.setType(1);
                bean.setTitle("一位数除以一位数");
                bean.setMtype("chu_1_1");
                bean.setExample("例题：8÷2");
            } else if (i == 8) {
                bean.setType(1);
                bean.setTitle("两位数除以一位数");
                bean.setMtype("chu_2_1");
                bean.setExample("例题：75÷5");
            } else if (i == 9) {
                bean.setType(1);
                bean.setTitle("三位数除以一位数");
                bean.setMtype("chu_3_1");
                bean.setExample("例题：320÷8");
            } else if (i == 10) {
                bean.setType(1);
                bean.setTitle("两位数除以两位数");
                bean.setMtype("chu_2_2");
                bean.setExample("例题：90÷30");
            } else if (i == 11) {
                bean.setType(1);
                bean.setTitle("三位数除以两位数");
                bean.setMtype("chu_3_2");
                bean.setExample("例题：450÷15");
            } else if (i == 12) {
                bean.setType(0);
                bean.setTitle("乘除混合运算");
            } else if (i == 13) {
                bean.setType(1);
                bean.setTitle("一位数乘除混合");
                bean.setMtype("cheng_chu_1_1");
                // The example string holds two sample sums separated by spaces, since this row
                // covers both operations.
                bean.setExample("例题：2×7    6÷3");
            } else if (i == 14) {
                bean.setType(1);
                bean.setTitle("多位数乘除混合");
                bean.setMtype("cheng_chu_n_n");
                bean.setExample("例题：18×6    27÷9");
            }
            // Headers and rows are appended in loop order, so the list order on screen follows the
            // index numbers above.
            mListData.add(bean);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads lock status each time the screen returns, so unlocks made elsewhere show on the
        // grid badges.
        resumeLockStatus();
    }

    /**
     * For each of the twelve keys it asks LockUtil.checkUnLockStatus. Unlocked hides both icons;
     * locked with locktype "2" shows only the VIP icon; any other locktype, including null since
     * "2".equals(null) is false, shows only the ad icon. Example: cheng_1_2 locked with locktype
     * "1" gives mImageAdIconOneMulTwo VISIBLE and mImageVipIconOneMulTwo GONE. Only grid icons
     * change here; list rows are refreshed through the adapter.
     */
    private void resumeLockStatus() {
        LockPointBean lockPointBean = LockUtil.checkUnLockStatus("cheng_1_1");
        if (lockPointBean.isUnlock()) {
            mImageAdIconChengFaBiao.setVisibility(View.GONE);
            mImageVipIconChengFaBiao.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdIconChengFaBiao.setVisibility(View.GONE);
                mImageVipIconChengFaBiao.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconChengFaBiao.setVisibility(View.VISIBLE);
                mImageVipIconChengFaBiao.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean2 = LockUtil.checkUnLockStatus("cheng_1_2");
        if (lockPointBean2.isUnlock()) {
            mImageAdIconOneMulTwo.setVisibility(View.GONE);
            mImageVipIconOneMulTwo.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean2.getLocktype())) {
                mImageAdIconOneMulTwo.setVisibility(View.GONE);
                mImageVipIconOneMulTwo.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconOneMulTwo.setVisibility(View.VISIBLE);
                mImageVipIconOneMulTwo.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean3 = LockUtil.checkUnLockStatus("cheng_1_3");
        if (lockPointBean3.isUnlock()) {
            mImageAdIconOneMulThree.setVisibility(View.GONE);
            mImageVipIconOneMulThree.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean3.getLocktype())) {
                mImageAdIconOneMulThree.setVisibility(View.GONE);
                mImageVipIconOneMulThree.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconOneMulThree.setVisibility(View.VISIBLE);
                mImageVipIconOneMulThree.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean4 = LockUtil.checkUnLockStatus("cheng_2_2");
        if (lockPointBean4.isUnlock()) {
            mImageAdIconTwoMulTwo.setVisibility(View.GONE);
            mImageVipIconTwoMulTwo.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean4.getLocktype())) {
                mImageAdIconTwoMulTwo.setVisibility(View.GONE);
                mImageVipIconTwoMulTwo.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconTwoMulTwo.setVisibility(View.VISIBLE);
                mImageVipIconTwoMulTwo.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean5 = LockUtil.checkUnLockStatus("cheng_2_3");
        if (lockPointBean5.isUnlock()) {
            mImageAdIconTwoMulThree.setVisibility(View.GONE);
            mImageVipIconTwoMulThree.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean5.getLocktype())) {
                mImageAdIconTwoMulThree.setVisibility(View.GONE);
                mImageVipIconTwoMulThree.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconTwoMulThree.setVisibility(View.VISIBLE);
                mImageVipIconTwoMulThree.setVisibility(View.GONE);
            }
        }
        // From here the same three-way rule is applied to the five chu_ keys, then to the two
        // cheng_chu_ keys.
        LockPointBean lockPointBean6 = LockUtil.checkUnLockStatus("chu_1_1");
        if (lockPointBean6.isUnlock()) {
            mImageAdIconOneDividOne.setVisibility(View.GONE);
            mImageVipIconOneDividOne.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean6.getLocktype())) {
                mImageAdIconOneDividOne.setVisibility(View.GONE);
                mImageVipIconOneDividOne.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconOneDividOne.setVisibility(View.VISIBLE);
                mImageVipIconOneDividOne.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean7 = LockUtil.checkUnLockStatus("chu_2_1");
        if (lockPointBean7.isUnlock()) {
            mImageAdIconTwoDividOne.setVisibility(View.GONE);
            mImageVipIconTwoDividOne.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean7.getLocktype())) {
                mImageAdIconTwoDividOne.setVisibility(View.GONE);
                mImageVipIconTwoDividOne.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconTwoDividOne.setVisibility(View.VISIBLE);
                mImageVipIconTwoDividOne.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean8 = LockUtil.checkUnLockStatus("chu_3_1");
        if (lockPointBean8.isUnlock()) {
            mImageAdIconThreeDividOne.setVisibility(View.GONE);
            mImageVipIconThreeDividOne.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean8.getLocktype())) {
                mImageAdIconThreeDividOne.setVisibility(View.GONE);
                mImageVipIconThreeDividOne.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconThreeDividOne.setVisibility(View.VISIBLE);
                mImageVipIconThreeDividOne.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean9 = LockUtil.checkUnLockStatus("chu_2_2");
        if (lockPointBean9.isUnlock()) {
            mImageAdIconTwoDividTwo.setVisibility(View.GONE);
            mImageVipIconTwoDividTwo.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean9.getLocktype())) {
                mImageAdIconTwoDividTwo.setVisibility(View.GONE);
                mImageVipIconTwoDividTwo.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconTwoDividTwo.setVisibility(View.VISIBLE);
                mImageVipIconTwoDividTwo.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean10 = LockUtil.checkUnLockStatus("chu_3_2");
        if (lockPointBean10.isUnlock()) {
            mImageAdIconThreeDividTwo.setVisibility(View.GONE);
            mImageVipIconThreeDividTwo.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean10.getLocktype())) {
                mImageAdIconThreeDividTwo.setVisibility(View.GONE);
                mImageVipIconThreeDividTwo.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconThreeDividTwo.setVisibility(View.VISIBLE);
                mImageVipIconThreeDividTwo.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean11 = LockUtil.checkUnLockStatus("cheng_chu_1_1");
        if (lockPointBean11.isUnlock()) {
            mImageAdIconOneMulAndDivid.setVisibility(View.GONE);
            mImageVipIconOneMulAndDivid.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean11.getLocktype())) {
                mImageAdIconOneMulAndDivid.setVisibility(View.GONE);
                mImageVipIconOneMulAndDivid.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconOneMulAndDivid.setVisibility(View.VISIBLE);
                mImageVipIconOneMulAndDivid.setVisibility(View.GONE);
            }
        }
        LockPointBean lockPointBean12 = LockUtil.checkUnLockStatus("cheng_chu_n_n");
        if (lockPointBean12.isUnlock()) {
            mImageAdIconMoreMulAndDivid.setVisibility(View.GONE);
            mImageVipIconMoreMulAndDivid.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean12.getLocktype())) {
                mImageAdIconMoreMulAndDivid.setVisibility(View.GONE);
                mImageVipIconMoreMulAndDivid.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconMoreMulAndDivid.setVisibility(View.VISIBLE);
                mImageVipIconMoreMulAndDivid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One shared listener instance; it forwards every click to onPageViewClick, where the view id
     * selects the action.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View view) {
            onPageViewClick(view);
        }
    };

    private void onPageViewClick(View view) {
        // The inherited mAntiShake check drops the click when it returns true, before any branch
        // runs.
        if (mAntiShake.check(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }

        //切换列表
        else if (id == R.id.fl_change_list) {
            // Ignores switch taps while a switch animation is still running, so two overlapping
            // animations cannot leave both views visible.
            if (mBooleanIsChangeList) {
                return;
            }
            mBooleanIsChangeList = true;

            // Grid to list: saves 1 first, so the list is shown if the screen is reopened even
            // when the animation is cut short.
            if (mScrollView.getVisibility() == View.VISIBLE) {
                SharedPreferencesUtil.getInstance(ChengChuFaPracticeListActivity.this).setChengChuListType(1);
                mImageChangeListIcon.setImageResource(R.mipmap.fk_top_icon);

                // Both views are made visible so the outgoing and incoming slides play at the same
                // time; the outgoing view is hidden only in its end listener.
                mScrollView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(250)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mScrollView.setVisibility(View.GONE);
                                // Restores full alpha after the slide-out, so the grid is opaque
                                // when it is shown again.
                                mScrollView.setAlpha(1.0f);
                            }
                        })
                        .playOn(mScrollView);

                YoYo.with(Techniques.SlideInRight)
                        .duration(250)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Clearing the flag on the incoming slide's end re-enables
                                // switching; both slides last 250 ms.
                                mBooleanIsChangeList = false;

                                if (mAdapter != null) {
                                    // Rebinds every list row once the list is on screen.
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .playOn(mRecyclerView);

            } else {
                // List to grid: saves 0 and refreshes the card badges before the grid slides in,
                // so it never appears with outdated icons.
                SharedPreferencesUtil.getInstance(ChengChuFaPracticeListActivity.this).setChengChuListType(0);

                resumeLockStatus();

                mImageChangeListIcon.setImageResource(R.mipmap.lb_top_icon);

                mScrollView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Mirrors the other branch with the roles swapped: the list slides out left and
                // the grid slides in from the right.
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(250)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mRecyclerView.setVisibility(View.GONE);
                                // Restores full alpha after the slide-out, so the list is opaque
                                // when it is switched back in.
                                mRecyclerView.setAlpha(1.0f);
                            }
                        })
                        .playOn(mRecyclerView);

                YoYo.with(Techniques.SlideInRight)
                        .duration(250)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // No adapter refresh is needed in this direction because the grid
                                // badges were already set before the animation.
                                mBooleanIsChangeList = false;

                            }
                        })
                        .playOn(mScrollView);
            }
        }

        //乘法
        else if (id == R.id.ll_chengfabiao) {
            // Each card branch passes its fixed key and its own ad icon to MyUtils.clickCard. The
            // callback does not refresh anything at once; it stores a runnable that
            // onActivityResult runs after a successful payment. A later card tap replaces any
            // runnable still pending.
            final String mtype = "cheng_1_1";
            MyUtils.clickCard(this, mtype, mImageAdIconChengFaBiao, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_one_mul_two) {
            final String mtype = "cheng_1_2";
            MyUtils.clickCard(this, mtype, mImageAdIconOneMulTwo, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_one_mul_three) {
            final String mtype = "cheng_1_3";
            MyUtils.clickCard(this, mtype, mImageAdIconOneMulThree, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_two_mul_two) {
            final String mtype = "cheng_2_2";
            MyUtils.clickCard(this, mtype, mImageAdIconTwoMulTwo, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_two_mul_three) {
            final String mtype = "cheng_2_3";
            MyUtils.clickCard(this, mtype, mImageAdIconTwoMulThree, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        }

        //除法
        else if (id == R.id.ll_one_divid_one) {
            // Division cards follow the same pattern with their chu_ keys and matching ad icons.
            final String mtype = "chu_1_1";
            MyUtils.clickCard(this, mtype, mImageAdIconOneDividOne, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_two_divid_one) {
            final String mtype = "chu_2_1";
            MyUtils.clickCard(this, mtype, mImageAdIconTwoDividOne, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_three_divid_one) {
            final String mtype = "chu_3_1";
            MyUtils.clickCard(this, mtype, mImageAdIconThreeDividOne, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_two_divid_two) {
            final String mtype = "chu_2_2";
            MyUtils.clickCard(this, mtype, mImageAdIconTwoDividTwo, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_three_divid_two) {
            final String mtype = "chu_3_2";
            MyUtils.clickCard(this, mtype, mImageAdIconThreeDividTwo, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        }

        //乘法除法
        else if (id == R.id.ll_one_mul_and_divid) {
            // Mixed cards use the cheng_chu_ keys; the last branch ends the chain, so any other
            // view id does nothing.
            final String mtype = "cheng_chu_1_1";
            MyUtils.clickCard(this, mtype, mImageAdIconOneMulAndDivid, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        } else if (id == R.id.ll_more_mul_and_divid) {
            final String mtype = "cheng_chu_n_n";
            MyUtils.clickCard(this, mtype, mImageAdIconMoreMulAndDivid, new IOnBtnClick() {
                @Override
                public void onClick(Object... params) {
                    mRunnableAfterBuyVip = new Runnable() {
                        @Override
                        public void run() {
                            resumeLockStatus();
                        }
                    };
                }
            });
        }
    }

    /**
     * Used for list rows. Unlike the card branches, the stored runnable also calls
     * notifyDataSetChanged, so after a payment the list rows refresh as well as the grid icons.
     */
    private void clickMtype(final String mtype, ImageView imageViewAdIcon) {
        MyUtils.clickCard(this, mtype, imageViewAdIcon, new IOnBtnClick() {
            @Override
            public void onClick(Object... params) {
                mRunnableAfterBuyVip = new Runnable() {
                    @Override
                    public void run() {
                        resumeLockStatus();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                };
            }
        });
    }

    /**
     * A single pending slot that is null when nothing waits. The click callbacks and the setter
     * fill it, and onActivityResult runs it and clears it, so each stored action runs at most
     * once.
     */
    private Runnable mRunnableAfterBuyVip;

    /**
     * Lets other code replace the pending action; passing null cancels it.
     */
    public void setmRunnableAfterBuyVip(Runnable mRunnableAfterBuyVip) {
        this.mRunnableAfterBuyVip = mRunnableAfterBuyVip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent returns early, so the pending runnable stays stored and is not
        // run.
        if (null == data) {
            return;
        }
        // Runs only for request code 10001 with RESULT_OK and a "paysuccess" extra of true; a
        // missing extra reads as false.
        if (10001 == requestCode && Activity.RESULT_OK == resultCode) {
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess) {
                if (mRunnableAfterBuyVip != null) {
                    mRunnableAfterBuyVip.run();
                    // Cleared after running, so a later result cannot repeat the refresh with a
                    // stale action.
                    mRunnableAfterBuyVip = null;
                }
            }
        }
    }
}
