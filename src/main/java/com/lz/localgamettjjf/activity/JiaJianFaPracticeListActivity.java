/*
 * Shows the addition and subtraction practice entries in one of two forms: a fixed ScrollView page
 * of clickable rows, or a RecyclerView list built from 32 in-code entries. A short slide animation
 * swaps between the two forms, and the choice is stored as a preference that initView reads back.
 * Each time the page resumes, resumeLockStatus asks LockUtil for the lock state of every practice
 * key and shows or hides the matching ad and VIP badge icons. A row click passes its key and badge
 * to MyUtils.clickCard and parks a refresh callback, which onActivityResult runs after a
 * successful purchase result.
 */
package com.lz.localgamettjjf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
 * 加减法列表页
 */
public class JiaJianFaPracticeListActivity extends BaseActivity {

    // 控件
    private ScrollView mScrollView;
    /**
     * List form of the same practice entries. It is visible when the stored list type is non-zero
     * and GONE otherwise. Its rows come from mListData through mAdapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * Ad-badge icons on the ScrollView page, one per practice key. resumeLockStatus makes one
     * VISIBLE only when its key is locked and the lock type is not "2". Each icon is also handed
     * to MyUtils.clickCard when its row is tapped.
     */
    private ImageView mImageAdTenAdd;
    private ImageView mImageAdTenCut;
    private ImageView mImageAdTenAddAndCut;
    /**
     * VIP-badge icons, paired with the ad icons of the same key. resumeLockStatus shows one only
     * when its key is locked with lock type "2". Every branch sets at most one icon of each pair
     * to VISIBLE.
     */
    private ImageView mImageVipTenAdd;
    private ImageView mImageVipTenCut;
    private ImageView mImageVipTenAddAndCut;
    private ImageView mImageAdTwentyAdd;
    private ImageView mImageAdTwentyCut;
    private ImageView mImageAdTwentyAddAndCut;
    /**
     * The Three fields belong to the 3-number rows, whose keys contain 3num. These rows exist for
     * 20, 50, 100 and 1000 but not for 10, so the 10 group has three ad/VIP pairs and every other
     * group has six.
     */
    private ImageView mImageAdTwentyThreeAdd;
    private ImageView mImageAdTwentyThreeCut;
    private ImageView mImageAdTwentyThreeAddAndCut;
    private ImageView mImageVipTwentyAdd;
    private ImageView mImageVipTwentyCut;
    private ImageView mImageVipTwentyAddAndCut;
    private ImageView mImageVipTwentyThreeAdd;
    private ImageView mImageVipTwentyThreeCut;
    private ImageView mImageVipTwentyThreeAddAndCut;
    private ImageView mImageAdFiftyAdd;
    private ImageView mImageAdFiftyCut;
    private ImageView mImageAdFiftyAddAndCut;
    private ImageView mImageAdFiftyThreeAdd;
    private ImageView mImageAdFiftyThreeCut;
    private ImageView mImageAdFiftyThreeAddAndCut;
    private ImageView mImageVipFiftyAdd;
    private ImageView mImageVipFiftyCut;
    private ImageView mImageVipFiftyAddAndCut;
    private ImageView mImageVipFiftyThreeAdd;
    private ImageView mImageVipFiftyThreeCut;
    private ImageView mImageVipFiftyThreeAddAndCut;
    private ImageView mImageAdOneHundredAdd;
    private ImageView mImageAdOneHundredCut;
    private ImageView mImageAdOneHundredAddAndCut;
    private ImageView mImageAdOneHundredThreeAdd;
    private ImageView mImageAdOneHundredThreeCut;
    private ImageView mImageAdOneHundredThreeAddAndCut;
    private ImageView mImageVipOneHundredAdd;
    private ImageView mImageVipOneHundredCut;
    private ImageView mImageVipOneHundredAddAndCut;
    private ImageView mImageVipOneHundredThreeAdd;
    private ImageView mImageVipOneHundredThreeCut;
    private ImageView mImageVipOneHundredThreeAddAndCut;
    private ImageView mImageAdAThousandAdd;
    private ImageView mImageAdAThousandCut;
    private ImageView mImageAdAThousandAddAndCut;
    private ImageView mImageAdAThousandThreeAdd;
    private ImageView mImageAdAThousandThreeCut;
    private ImageView mImageAdAThousandThreeAddAndCut;
    private ImageView mImageVipAThousandAdd;
    private ImageView mImageVipAThousandCut;
    private ImageView mImageVipAThousandAddAndCut;
    private ImageView mImageVipAThousandThreeAdd;
    private ImageView mImageVipAThousandThreeCut;
    private ImageView mImageVipAThousandThreeAddAndCut;

    /**
     * Shows lb_top_icon while the ScrollView page is up and fk_top_icon while the list is up.
     * initView sets it from the stored type, and each switch swaps it at the start of the
     * animation.
     */
    private ImageView mImageChangeListIcon; // 切换图标

    /**
     * Blocks a second switch tap while the slide animations run. It is set when a switch starts
     * and cleared only in the incoming view's onAnimationEnd.
     */
    private boolean mBooleanIsChangeList; // 是否正在切换列表中
    /**
     * Holds a single pending refresh, run after a successful purchase result. Each callback from
     * MyUtils.clickCard replaces it, so only the most recent row's refresh survives.
     * onActivityResult sets it back to null after running it once.
     */
    private Runnable mRunnableAfterBuyVip; //购买VIP后作的事

    /**
     * Backing rows for the RecyclerView. initRecyclerList fills it once, before the adapter is
     * built around this same list reference.
     */
    private List<PracticeListItemBean> mListData;
    private MultiItemTypeAdapter mAdapter; // 列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jiajianfa_list);

        initView();
    }


    /**
     * 初始化页面View
     */
    private void initView() {
        // Hides the system UI and makes the status bar translucent, so the layout extends beneath
        // the status bar; the padding set below compensates for that.
        ScreenUtils.hideSystemUI(this);
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarFontColor(this, true);
        LinearLayout llContentPage = findViewById(R.id.ll_content_page);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Top padding equal to the status bar height keeps the page header clear of the
        // translucent bar. For example, a 24-pixel status bar pushes ll_content_page down by 24
        // pixels while its sides and bottom stay at 0.
        llContentPage.setPadding(0, statusBarHeight,
                0, 0);

        // - - - - - - - -返回关闭页面 - - - - - - - -
        findViewById(R.id.iv_back).setOnClickListener(mClickListener);

        // - - - - - - - - - - - -【10以内】
        LinearLayout llTenAdd = findViewById(R.id.ll_ten_add);
        // Row containers of the 10 group. All rows share mClickListener, and onPageViewClick tells
        // them apart only by view id, so a new row needs both a listener here and a matching case
        // there.
        LinearLayout llTenCut = findViewById(R.id.ll_ten_cut);
        LinearLayout llTenAddCut = findViewById(R.id.ll_ten_add_cut);
        llTenAdd.setOnClickListener(mClickListener);
        llTenCut.setOnClickListener(mClickListener);
        llTenAddCut.setOnClickListener(mClickListener);

        // Badge icons are kept in fields because resumeLockStatus rewrites their visibility on
        // every resume, and the click cases pass them to MyUtils.clickCard.
        mImageAdTenAdd = findViewById(R.id.iv_ad_icon_ten_add);
        mImageAdTenCut = findViewById(R.id.iv_ad_icon_ten_cut);
        mImageAdTenAddAndCut = findViewById(R.id.iv_ad_icon_ten_add_cut);
        mImageVipTenAdd = findViewById(R.id.iv_vip_icon_ten_add);
        mImageVipTenCut = findViewById(R.id.iv_vip_icon_ten_cut);
        mImageVipTenAddAndCut = findViewById(R.id.iv_vip_icon_ten_add_cut);

        // - - - - - - - - - - - -【20以内】
        LinearLayout llTwentyAdd = findViewById(R.id.ll_twenty_add);
        // Besides add, subtract and mixed rows, the 20 group has the three 3-number rows
        // (three_add, three_cut, three_add_cut), for six rows in all.
        LinearLayout llTwentyCut = findViewById(R.id.ll_twenty_cut);
        LinearLayout llTwentyAddCut = findViewById(R.id.ll_twenty_add_cut);
        LinearLayout llTwentyThreeAdd = findViewById(R.id.ll_twenty_three_add);
        LinearLayout llTwentyThreeCut = findViewById(R.id.ll_twenty_three_cut);
        LinearLayout llTwentyThreeAddCut = findViewById(R.id.ll_twenty_three_add_cut);

        mImageAdTwentyAdd = findViewById(R.id.iv_ad_icon_twenty_add);
        mImageAdTwentyCut = findViewById(R.id.iv_ad_icon_twenty_cut);
        mImageAdTwentyAddAndCut = findViewById(R.id.iv_ad_icon_twenty_add_cut);
        mImageAdTwentyThreeAdd = findViewById(R.id.iv_ad_icon_twenty_three_add);
        mImageAdTwentyThreeCut = findViewById(R.id.iv_ad_icon_twenty_three_cut);
        mImageAdTwentyThreeAddAndCut = findViewById(R.id.iv_ad_icon_twenty_three_add_cut);
        mImageVipTwentyAdd = findViewById(R.id.iv_vip_icon_twenty_add);
        mImageVipTwentyCut = findViewById(R.id.iv_vip_icon_twenty_cut);
        mImageVipTwentyAddAndCut = findViewById(R.id.iv_vip_icon_twenty_add_cut);
        mImageVipTwentyThreeAdd = findViewById(R.id.iv_vip_icon_twenty_three_add);
        mImageVipTwentyThreeCut = findViewById(R.id.iv_vip_icon_twenty_three_cut);
        mImageVipTwentyThreeAddAndCut = findViewById(R.id.iv_vip_icon_twenty_three_add_cut);

        // Listeners can be attached after the icon lookups, because clicks are dispatched on the
        // main thread and none can arrive before initView returns.
        llTwentyAdd.setOnClickListener(mClickListener);
        llTwentyCut.setOnClickListener(mClickListener);
        llTwentyAddCut.setOnClickListener(mClickListener);
        llTwentyThreeAdd.setOnClickListener(mClickListener);
        llTwentyThreeCut.setOnClickListener(mClickListener);
        llTwentyThreeAddCut.setOnClickListener(mClickListener);

        // - - - - - - - - - - - -【50以内】
        LinearLayout llFiftyAdd = findViewById(R.id.ll_fifty_add);
        // The 50 group has the same six-row shape as the 20 group; onPageViewClick maps its rows
        // to the keys jia_50 through jia_jian_3num_50.
        LinearLayout llFiftyCut = findViewById(R.id.ll_fifty_cut);
        LinearLayout llFiftyAddCut = findViewById(R.id.ll_fifty_add_cut);
        LinearLayout llFiftyThreeAdd = findViewById(R.id.ll_fifty_three_add);
        LinearLayout llFiftyThreeCut = findViewById(R.id.ll_fifty_three_cut);
        LinearLayout llFiftyThreeAddCut = findViewById(R.id.ll_fifty_three_add_cut);

        mImageAdFiftyAdd = findViewById(R.id.iv_ad_icon_fifty_add);
        mImageAdFiftyCut = findViewById(R.id.iv_ad_icon_fifty_cut);
        mImageAdFiftyAddAndCut = findViewById(R.id.iv_ad_icon_fifty_add_cut);
        mImageAdFiftyThreeAdd = findViewById(R.id.iv_ad_icon_fifty_three_add);
        mImageAdFiftyThreeCut = findViewById(R.id.iv_ad_icon_fifty_three_cut);
        mImageAdFiftyThreeAddAndCut = findViewById(R.id.iv_ad_icon_fifty_three_add_cut);
        mImageVipFiftyAdd = findViewById(R.id.iv_vip_icon_fifty_add);
        mImageVipFiftyCut = findViewById(R.id.iv_vip_icon_fifty_cut);
        mImageVipFiftyAddAndCut = findViewById(R.id.iv_vip_icon_fifty_add_cut);
        mImageVipFiftyThreeAdd = findViewById(R.id.iv_vip_icon_fifty_three_add);
        mImageVipFiftyThreeCut = findViewById(R.id.iv_vip_icon_fifty_three_cut);
        mImageVipFiftyThreeAddAndCut = findViewById(R.id.iv_vip_icon_fifty_three_add_cut);

        llFiftyAdd.setOnClickListener(mClickListener);
        llFiftyCut.setOnClickListener(mClickListener);
        llFiftyAddCut.setOnClickListener(mClickListener);
        llFiftyThreeAdd.setOnClickListener(mClickListener);
        llFiftyThreeCut.setOnClickListener(mClickListener);
        llFiftyThreeAddCut.setOnClickListener(mClickListener);

        // - - - - - - - - - - - -【100以内】
        LinearLayout llOneHundredAdd = findViewById(R.id.ll_one_hundred_add);
        // The 100 group has the same six-row shape; its view ids map to the keys ending in _100 in
        // onPageViewClick and resumeLockStatus.
        LinearLayout llOneHundredCut = findViewById(R.id.ll_one_hundred_cut);
        LinearLayout llOneHundredAddCut = findViewById(R.id.ll_one_hundred_add_cut);
        LinearLayout llOneHundredThreeAdd = findViewById(R.id.ll_one_hundred_three_add);
        LinearLayout llOneHundredThreeCut = findViewById(R.id.ll_one_hundred_three_cut);
        LinearLayout llOneHundredThreeAddCut = findViewById(R.id.ll_one_hundred_three_add_cut);

        mImageAdOneHundredAdd = findViewById(R.id.iv_ad_icon_one_hundred_add);
        mImageAdOneHundredCut = findViewById(R.id.iv_ad_icon_one_hundred_cut);
        mImageAdOneHundredAddAndCut = findViewById(R.id.iv_ad_icon_one_hundred_add_cut);
        mImageAdOneHundredThreeAdd = findViewById(R.id.iv_ad_icon_one_hundred_three_add);
        mImageAdOneHundredThreeCut = findViewById(R.id.iv_ad_icon_one_hundred_three_cut);
        mImageAdOneHundredThreeAddAndCut = findViewById(R.id.iv_ad_icon_one_hundred_three_add_cut);
        mImageVipOneHundredAdd = findViewById(R.id.iv_vip_icon_one_hundred_add);
        mImageVipOneHundredCut = findViewById(R.id.iv_vip_icon_one_hundred_cut);
        mImageVipOneHundredAddAndCut = findViewById(R.id.iv_vip_icon_one_hundred_add_cut);
        mImageVipOneHundredThreeAdd = findViewById(R.id.iv_vip_icon_one_hundred_three_add);
        mImageVipOneHundredThreeCut = findViewById(R.id.iv_vip_icon_one_hundred_three_cut);
        mImageVipOneHundredThreeAddAndCut = findViewById(R.id.iv_vip_icon_one_hundred_three_add_cut);

        llOneHundredAdd.setOnClickListener(mClickListener);
        llOneHundredCut.setOnClickListener(mClickListener);
        llOneHundredAddCut.setOnClickListener(mClickListener);
        llOneHundredThreeAdd.setOnClickListener(mClickListener);
        llOneHundredThreeCut.setOnClickListener(mClickListener);
        llOneHundredThreeAddCut.setOnClickListener(mClickListener);

        // - - - - - - - - - - - -【1000以内】
        LinearLayout llAThousandAdd = findViewById(R.id.ll_a_thousand_add);
        // The 1000 group has the same six-row shape; its view ids use the a_thousand prefix, while
        // its lock keys end in _1000.
        LinearLayout llAThousandCut = findViewById(R.id.ll_a_thousand_cut);
        LinearLayout llAThousandAddCut = findViewById(R.id.ll_a_thousand_add_cut);
        LinearLayout llAThousandThreeAdd = findViewById(R.id.ll_a_thousand_three_add);
        LinearLayout llAThousandThreeCut = findViewById(R.id.ll_a_thousand_three_cut);
        LinearLayout llAThousandThreeAddCut = findViewById(R.id.ll_a_thousand_three_add_cut);

        mImageAdAThousandAdd = findViewById(R.id.iv_ad_icon_a_thousand_add);
        mImageAdAThousandCut = findViewById(R.id.iv_ad_icon_a_thousand_cut);
        mImageAdAThousandAddAndCut = findViewById(R.id.iv_ad_icon_a_thousand_add_cut);
        mImageAdAThousandThreeAdd = findViewById(R.id.iv_ad_icon_a_thousand_three_add);
        mImageAdAThousandThreeCut = findViewById(R.id.iv_ad_icon_a_thousand_three_cut);
        mImageAdAThousandThreeAddAndCut = findViewById(R.id.iv_ad_icon_a_thousand_three_add_cut);
        mImageVipAThousandAdd = findViewById(R.id.iv_vip_icon_a_thousand_add);
        mImageVipAThousandCut = findViewById(R.id.iv_vip_icon_a_thousand_cut);
        mImageVipAThousandAddAndCut = findViewById(R.id.iv_vip_icon_a_thousand_add_cut);
        mImageVipAThousandThreeAdd = findViewById(R.id.iv_vip_icon_a_thousand_three_add);
        mImageVipAThousandThreeCut = findViewById(R.id.iv_vip_icon_a_thousand_three_cut);
        mImageVipAThousandThreeAddAndCut = findViewById(R.id.iv_vip_icon_a_thousand_three_add_cut);

        llAThousandAdd.setOnClickListener(mClickListener);
        llAThousandCut.setOnClickListener(mClickListener);
        llAThousandAddCut.setOnClickListener(mClickListener);
        llAThousandThreeAdd.setOnClickListener(mClickListener);
        llAThousandThreeCut.setOnClickListener(mClickListener);
        llAThousandThreeAddCut.setOnClickListener(mClickListener);


        // 添加ScrollView滑动到拉效果
        mScrollView = findViewById(R.id.scrollview);
        // Adds the library's overscroll effect to the card page; the RecyclerView gets the
        // vertical variant after its adapter is set.
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);

        // 列表
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initRecyclerList appends to mListData, so the list must be created before that call and
        // before the adapter receives the same reference.
        mListData = new ArrayList<>();
        initRecyclerList(); // 初始化列表
        mAdapter = new MultiItemTypeAdapter<>(this, mListData);
        // One delegate renders group titles and the other renders practice rows. Item type 0 marks
        // a title and 1 a practice row, as set in initRecyclerList.
        mAdapter.addItemViewDelegate(new PracticeListTitleAdapter());
        mAdapter.addItemViewDelegate(new PracticeListContentAdapter(this, new IOnBtnClick() {
            @Override
            public void onClick(Object... args) {
                // The content row reports args[0] as the mtype key and args[1] as its badge
                // ImageView. A call with fewer than two args is dropped, and arguments of other
                // types would fail the casts with ClassCastException.
                if (null==args || args.length<=1) return;
                String mtypeStr = (String) args[0];
                ImageView imageIcon = (ImageView) args[1];
                clickMtype(mtypeStr, imageIcon);
            }
        }));
        mRecyclerView.setAdapter(mAdapter);
        // Vertical overscroll is applied after setAdapter, so the effect is attached to a
        // RecyclerView that already has its layout manager and adapter.
        OverScrollDecoratorHelper.setUpOverScroll(mRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // 切换【列表】〔复卡〕
        FrameLayout flChangeList = findViewById(R.id.fl_change_list);
        flChangeList.setOnClickListener(mClickListener);
        // A stored 0 selects the ScrollView page and any other value selects the list, which
        // matches the 0 and 1 the switch button writes.
        int jiaJianListType = SharedPreferencesUtil.getInstance(this).getJiaJianListType();
        mImageChangeListIcon = findViewById(R.id.iv_chang_list_icon);
        if (0==jiaJianListType) {
            // At rest only one of the two views is VISIBLE. The switch depends on this, because it
            // reads the ScrollView's visibility to pick the direction.
            mScrollView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mImageChangeListIcon.setImageResource(R.mipmap.lb_top_icon);

        } else {
            mScrollView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mImageChangeListIcon.setImageResource(R.mipmap.fk_top_icon);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lock states are re-read on every resume, so the card badges reflect any unlock made
        // since the page was last shown.
        resumeLockStatus();
    }

    /**
     * 更新解锁状态
     */
    private void resumeLockStatus() {
        // Applies one rule per practice key. Unlocked hides both badges; locked with lock type "2"
        // shows only the VIP badge; any other lock type, including null, shows only the ad badge.
        // For example, if jian_20 is locked with type "2", mImageAdTwentyCut goes GONE and
        // mImageVipTwentyCut VISIBLE. Only the ScrollView page's icons change here, and each bean
        // from LockUtil.checkUnLockStatus is used without a null check.
        LockPointBean lockPointBean;

        // - - - - - - - - - - - -【10以内】
        lockPointBean = LockUtil.checkUnLockStatus("jia_10");
        if (lockPointBean.isUnlock()) {
            mImageAdTenAdd.setVisibility(View.GONE);
            mImageVipTenAdd.setVisibility(View.GONE);
        } else {
            // The literal comes first in "2".equals, so a null lock type falls to the ad-badge
            // branch instead of throwing.
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTenAdd.setVisibility(View.GONE);
                mImageVipTenAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdTenAdd.setVisibility(View.VISIBLE);
                mImageVipTenAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_10");
        if (lockPointBean.isUnlock()) {
            mImageAdTenCut.setVisibility(View.GONE);
            mImageVipTenCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTenCut.setVisibility(View.GONE);
                mImageVipTenCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdTenCut.setVisibility(View.VISIBLE);
                mImageVipTenCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_10");
        if (lockPointBean.isUnlock()) {
            mImageAdTenAddAndCut.setVisibility(View.GONE);
            mImageVipTenAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTenAddAndCut.setVisibility(View.GONE);
                mImageVipTenAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdTenAddAndCut.setVisibility(View.VISIBLE);
                mImageVipTenAddAndCut.setVisibility(View.GONE);
            }
        }

        // - - - - - - - - - - - -【20以内】
        lockPointBean = LockUtil.checkUnLockStatus("jia_20");
        if (lockPointBean.isUnlock()) {
            mImageAdTwentyAdd.setVisibility(View.GONE);
            mImageVipTwentyAdd.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTwentyAdd.setVisibility(View.GONE);
                mImageVipTwentyAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdTwentyAdd.setVisibility(View.VISIBLE);
                mImageVipTwentyAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_20");
        if (lockPointBean.isUnlock()) {
            mImageAdTwentyCut.setVisibility(View.GONE);
            mImageVipTwentyCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTwentyCut.setVisibility(View.GONE);
                mImageVipTwentyCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdTwentyCut.setVisibility(View.VISIBLE);
                mImageVipTwentyCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_20");
        if (lockPointBean.isUnlock()) {
            mImageAdTwentyAddAndCut.setVisibility(View.GONE);
            mImageVipTwentyAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTwentyAddAndCut.setVisibility(View.GONE);
                mImageVipTwentyAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdTwentyAddAndCut.setVisibility(View.VISIBLE);
                mImageVipTwentyAddAndCut.setVisibility(View.GONE);
            }
        }

        // The 3num keys drive the Three icons. Each key string must match the one used in
        // onPageViewClick and in initRecyclerList's mtype values, or badges and clicks would refer
        // to different lock points.
        lockPointBean = LockUtil.checkUnLockStatus("jia_3num_20");
        if (lockPointBean.isUnlock()) {
            mImageAdTwentyThreeAdd.setVisibility(View.GONE);
            mImageVipTwentyThreeAdd.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTwentyThreeAdd.setVisibility(View.GONE);
                mImageVipTwentyThreeAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdTwentyThreeAdd.setVisibility(View.VISIBLE);
                mImageVipTwentyThreeAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_3num_20");
        if (lockPointBean.isUnlock()) {
            mImageAdTwentyThreeCut.setVisibility(View.GONE);
            mImageVipTwentyThreeCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTwentyThreeCut.setVisibility(View.GONE);
                mImageVipTwentyThreeCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdTwentyThreeCut.setVisibility(View.VISIBLE);
                mImageVipTwentyThreeCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_3num_20");
        if (lockPointBean.isUnlock()) {
            mImageAdTwentyThreeAddAndCut.setVisibility(View.GONE);
            mImageVipTwentyThreeAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdTwentyThreeAddAndCut.setVisibility(View.GONE);
                mImageVipTwentyThreeAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdTwentyThreeAddAndCut.setVisibility(View.VISIBLE);
                mImageVipTwentyThreeAddAndCut.setVisibility(View.GONE);
            }
        }

        // - - - - - - - - - - - -【50以内】
        lockPointBean = LockUtil.checkUnLockStatus("jia_50");
        // The 50 group checks the same six keys as the 20 group with the _50 suffix, in the same
        // add, subtract, mixed, then 3-number order.
        if (lockPointBean.isUnlock()) {
            mImageAdFiftyAdd.setVisibility(View.GONE);
            mImageVipFiftyAdd.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdFiftyAdd.setVisibility(View.GONE);
                mImageVipFiftyAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdFiftyAdd.setVisibility(View.VISIBLE);
                mImageVipFiftyAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_50");
        if (lockPointBean.isUnlock()) {
            mImageAdFiftyCut.setVisibility(View.GONE);
            mImageVipFiftyCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdFiftyCut.setVisibility(View.GONE);
                mImageVipFiftyCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdFiftyCut.setVisibility(View.VISIBLE);
                mImageVipFiftyCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_50");
        if (lockPointBean.isUnlock()) {
            mImageAdFiftyAddAndCut.setVisibility(View.GONE);
            mImageVipFiftyAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdFiftyAddAndCut.setVisibility(View.GONE);
                mImageVipFiftyAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdFiftyAddAndCut.setVisibility(View.VISIBLE);
                mImageVipFiftyAddAndCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_3num_50");
        if (lockPointBean.isUnlock()) {
            mImageAdFiftyThreeAdd.setVisibility(View.GONE);
            mImageVipFiftyThreeAdd.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdFiftyThreeAdd.setVisibility(View.GONE);
                mImageVipFiftyThreeAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdFiftyThreeAdd.setVisibility(View.VISIBLE);
                mImageVipFiftyThreeAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_3num_50");
        if (lockPointBean.isUnlock()) {
            mImageAdFiftyThreeCut.setVisibility(View.GONE);
            mImageVipFiftyThreeCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdFiftyThreeCut.setVisibility(View.GONE);
                mImageVipFiftyThreeCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdFiftyThreeCut.setVisibility(View.VISIBLE);
                mImageVipFiftyThreeCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_3num_50");
        if (lockPointBean.isUnlock()) {
            mImageAdFiftyThreeAddAndCut.setVisibility(View.GONE);
            mImageVipFiftyThreeAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdFiftyThreeAddAndCut.setVisibility(View.GONE);
                mImageVipFiftyThreeAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdFiftyThreeAddAndCut.setVisibility(View.VISIBLE);
                mImageVipFiftyThreeAddAndCut.setVisibility(View.GONE);
            }
        }

        // - - - - - - - - - - - -【100以内】
        lockPointBean = LockUtil.checkUnLockStatus("jia_100");
        // 100 group: six keys with the _100 suffix, each updating its own ad/VIP pair.
        if (lockPointBean.isUnlock()) {
            mImageAdOneHundredAdd.setVisibility(View.GONE);
            mImageVipOneHundredAdd.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdOneHundredAdd.setVisibility(View.GONE);
                mImageVipOneHundredAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdOneHundredAdd.setVisibility(View.VISIBLE);
                mImageVipOneHundredAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_100");
        if (lockPointBean.isUnlock()) {
            mImageAdOneHundredCut.setVisibility(View.GONE);
            mImageVipOneHundredCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdOneHundredCut.setVisibility(View.GONE);
                mImageVipOneHundredCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdOneHundredCut.setVisibility(View.VISIBLE);
                mImageVipOneHundredCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_100");
        if (lockPointBean.isUnlock()) {
            mImageAdOneHundredAddAndCut.setVisibility(View.GONE);
            mImageVipOneHundredAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdOneHundredAddAndCut.setVisibility(View.GONE);
                mImageVipOneHundredAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdOneHundredAddAndCut.setVisibility(View.VISIBLE);
                mImageVipOneHundredAddAndCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_3num_100");
        if (lockPointBean.isUnlock()) {
            mImageAdOneHundredThreeAdd.setVisibility(View.GONE);
            mImageVipOneHundredThreeAdd.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdOneHundredThreeAdd.setVisibility(View.GONE);
                mImageVipOneHundredThreeAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdOneHundredThreeAdd.setVisibility(View.VISIBLE);
                mImageVipOneHundredThreeAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_3num_100");
        if (lockPointBean.isUnlock()) {
            mImageAdOneHundredThreeCut.setVisibility(View.GONE);
            mImageVipOneHundredThreeCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdOneHundredThreeCut.setVisibility(View.GONE);
                mImageVipOneHundredThreeCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdOneHundredThreeCut.setVisibility(View.VISIBLE);
                mImageVipOneHundredThreeCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_3num_100");
        if (lockPointBean.isUnlock()) {
            mImageAdOneHundredThreeAddAndCut.setVisibility(View.GONE);
            mImageVipOneHundredThreeAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdOneHundredThreeAddAndCut.setVisibility(View.GONE);
                mImageVipOneHundredThreeAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdOneHundredThreeAddAndCut.setVisibility(View.VISIBLE);
                mImageVipOneHundredThreeAddAndCut.setVisibility(View.GONE);
            }
        }

        // - - - - - - - - - - - -【1000以内】
        lockPointBean = LockUtil.checkUnLockStatus("jia_1000");
        // 1000 group: the last six keys, with the _1000 suffix. This brings the total to 27
        // lookups (3 for the 10 group plus 6 for each of the four larger groups).
        if (lockPointBean.isUnlock()) {
            mImageAdAThousandAdd.setVisibility(View.GONE);
            mImageVipAThousandAdd.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdAThousandAdd.setVisibility(View.GONE);
                mImageVipAThousandAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdAThousandAdd.setVisibility(View.VISIBLE);
                mImageVipAThousandAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_1000");
        if (lockPointBean.isUnlock()) {
            mImageAdAThousandCut.setVisibility(View.GONE);
            mImageVipAThousandCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdAThousandCut.setVisibility(View.GONE);
                mImageVipAThousandCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdAThousandCut.setVisibility(View.VISIBLE);
                mImageVipAThousandCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_1000");
        if (lockPointBean.isUnlock()) {
            mImageAdAThousandAddAndCut.setVisibility(View.GONE);
            mImageVipAThousandAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdAThousandAddAndCut.setVisibility(View.GONE);
                mImageVipAThousandAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdAThousandAddAndCut.setVisibility(View.VISIBLE);
                mImageVipAThousandAddAndCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_3num_1000");
        if (lockPointBean.isUnlock()) {
            mImageAdAThousandThreeAdd.setVisibility(View.GONE);
            mImageVipAThousandThreeAdd.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdAThousandThreeAdd.setVisibility(View.GONE);
                mImageVipAThousandThreeAdd.setVisibility(View.VISIBLE);
            } else {
                mImageAdAThousandThreeAdd.setVisibility(View.VISIBLE);
                mImageVipAThousandThreeAdd.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jian_3num_1000");
        if (lockPointBean.isUnlock()) {
            mImageAdAThousandThreeCut.setVisibility(View.GONE);
            mImageVipAThousandThreeCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdAThousandThreeCut.setVisibility(View.GONE);
                mImageVipAThousandThreeCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdAThousandThreeCut.setVisibility(View.VISIBLE);
                mImageVipAThousandThreeCut.setVisibility(View.GONE);
            }
        }

        lockPointBean = LockUtil.checkUnLockStatus("jia_jian_3num_1000");
        if (lockPointBean.isUnlock()) {
            mImageAdAThousandThreeAddAndCut.setVisibility(View.GONE);
            mImageVipAThousandThreeAddAndCut.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockPointBean.getLocktype())) {
                mImageAdAThousandThreeAddAndCut.setVisibility(View.GONE);
                mImageVipAThousandThreeAddAndCut.setVisibility(View.VISIBLE);
            } else {
                mImageAdAThousandThreeAddAndCut.setVisibility(View.VISIBLE);
                mImageVipAThousandThreeAddAndCut.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 页面控件点击
     */
    private CustClickListener mClickListener = new CustClickListener() {
        // Created as a field initializer, so the listener exists before onCreate runs initView and
        // attaches it to the views. Every click it receives goes to onPageViewClick.
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    /**
     * 页面控件点击
     * @param v 被点击的控件
     */
    private void onPageViewClick(View v) {
        // mAntiShake is inherited, and a true result drops the click. It is checked before the
        // switch, so every case is covered, including back and the view switch.
        if (mAntiShake.check(v)) return;

        switch (v.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;

            case R.id.fl_change_list:// 切换列表
                // A tap during the 250 ms animations returns here without switching.
                if (mBooleanIsChangeList) return;
                mBooleanIsChangeList = true;
                // This branch runs when the card page (ScrollView) is showing and switches to the
                // list. The else branch switches back. Visibility is the only record of the
                // current mode on this page; the stored preference is written but never read back
                // here.
                if (View.VISIBLE == mScrollView.getVisibility()) {
                    // Writes 1 so the next launch opens the list. Both views are then made VISIBLE
                    // so they can animate side by side: the card page slides out to the left while
                    // the list slides in from the right.
                    SharedPreferencesUtil.getInstance(this).setJiaJianListType(1);
                    mImageChangeListIcon.setImageResource(R.mipmap.fk_top_icon);
                    mScrollView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Both animations start on the same tap and each runs 250 ms, so the outgoing
                    // and incoming views finish moving together.
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(250)
                            .withListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // After the slide, the outgoing page is hidden and its alpha
                                    // reset to 1. This clears any alpha the slide-out left behind,
                                    // so the page shows normally the next time it slides in.
                                    mScrollView.setVisibility(View.GONE);
                                    mScrollView.setAlpha(1);
                                }
                            })
                            .playOn(mScrollView);

                    YoYo.with(Techniques.SlideInRight)
                            .duration(250)
                            .withListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Only the incoming animation's end clears the guard. The list
                                    // then rebinds all its rows from mListData.
                                    mBooleanIsChangeList = false;
                                    if (null!=mAdapter) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            })
                            .playOn(mRecyclerView);

                } else {
                    // Writes 0 and refreshes the card badges before the card page slides in, so it
                    // appears already showing the current lock state.
                    SharedPreferencesUtil.getInstance(this).setJiaJianListType(0);
                    resumeLockStatus();
                    mImageChangeListIcon.setImageResource(R.mipmap.lb_top_icon);
                    mScrollView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(250)
                            .withListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Mirrors the other direction: the list is hidden and its
                                    // alpha reset only once it has slid fully out.
                                    mRecyclerView.setVisibility(View.GONE);
                                    mRecyclerView.setAlpha(1);
                                }
                            })
                            .playOn(mRecyclerView);

                    YoYo.with(Techniques.SlideInRight)
                            .duration(250)
                            .withListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // No adapter refresh is needed here, because the card icons
                                    // were updated by resumeLockStatus before the animation
                                    // started.
                                    mBooleanIsChangeList = false;
                                }
                            })
                            .playOn(mScrollView);
                }
                break;

            // - - - - - - - - - - - -【10以内】
            case R.id.ll_ten_add:// 10以内加法
                // Each card case passes its lock key and ad badge to MyUtils.clickCard. If
                // clickCard invokes the callback, the callback only parks a resumeLockStatus
                // runnable, which onActivityResult runs once a purchase returns paysuccess. Key,
                // badge field and view id must stay in step with resumeLockStatus.
                MyUtils.clickCard(this, "jia_10", mImageAdTenAdd, new IOnBtnClick() {
                    @Override
                    public void onClick(Object... args) {
                        // The runnable does not run now. It waits in mRunnableAfterBuyVip, and a
                        // later row click that reaches this callback replaces it before any result
                        // arrives.
                        setmRunnableAfterBuyVip(new Runnable() {
                            @Override
                            public void run() {
                                resumeLockStatus();
                            }
                        });
                    }
                });
                break;

            case R.id.ll_ten_cut:// 10以内减法
                MyUtils.clickCard(this, "jian_10", mImageAdTenCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_ten_add_cut:// 10以内加减混合
                MyUtils.clickCard(this, "jia_jian_10", mImageAdTenAddAndCut, new IOnBtnClick() {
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
                break;

            // - - - - - - - - - - - -【20以内】
            case R.id.ll_twenty_add:// 20以内加法
                MyUtils.clickCard(this, "jia_20", mImageAdTwentyAdd, new IOnBtnClick() {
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
                break;

            case R.id.ll_twenty_cut:// 20以内减法
                MyUtils.clickCard(this, "jian_20", mImageAdTwentyCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_twenty_add_cut:// 20以内加减混合
                MyUtils.clickCard(this, "jia_jian_20", mImageAdTwentyAddAndCut, new IOnBtnClick() {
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
                break;

            // The 3-number cases use keys with 3num and the Three badge fields; otherwise they
            // follow the same clickCard flow as the plain rows.
            case R.id.ll_twenty_three_add:// 20以内3数字连加
                MyUtils.clickCard(this, "jia_3num_20", mImageAdTwentyThreeAdd, new IOnBtnClick() {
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
                break;

            case R.id.ll_twenty_three_cut:// 20以内3数字连减
                MyUtils.clickCard(this, "jian_3num_20", mImageAdTwentyThreeCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_twenty_three_add_cut:// 20以内3数字加减
                MyUtils.clickCard(this, "jia_jian_3num_20", mImageAdTwentyThreeAddAndCut, new IOnBtnClick() {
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
                break;

            // - - - - - - - - - - - -【50以内】
            case R.id.ll_fifty_add:// 50以内加法
                MyUtils.clickCard(this, "jia_50", mImageAdFiftyAdd, new IOnBtnClick() {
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
                break;

            case R.id.ll_fifty_cut:// 50以内减法
                MyUtils.clickCard(this, "jian_50", mImageAdFiftyCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_fifty_add_cut:// 50以内加减混合
                MyUtils.clickCard(this, "jia_jian_50", mImageAdFiftyAddAndCut, new IOnBtnClick() {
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
                break;

            // The 50-group 3-number cases start here and pass keys jia_3num_50, jian_3num_50 and
            // jia_jian_3num_50.
            case R.id.ll_fifty_three_add:// 50以内3数字连加
                MyUtils.clickCard(this, "jia_3num_50", mImageAdFiftyThreeAdd, new IOnBtnClick() {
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
                break;

            case R.id.ll_fifty_three_cut:// 50以内3数字连减
                MyUtils.clickCard(this, "jian_3num_50", mImageAdFiftyThreeCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_fifty_three_add_cut:// 50以内3数字加减
                MyUtils.clickCard(this, "jia_jian_3num_50", mImageAdFiftyThreeAddAndCut, new IOnBtnClick() {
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
                break;

            // - - - - - - - - - - - -【100以内】
            case R.id.ll_one_hundred_add:// 100以内加法
                MyUtils.clickCard(this, "jia_100", mImageAdOneHundredAdd, new IOnBtnClick() {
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
                break;

            case R.id.ll_one_hundred_cut:// 100以内减法
                MyUtils.clickCard(this, "jian_100", mImageAdOneHundredCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_one_hundred_add_cut:// 100以内加减混合
                MyUtils.clickCard(this, "jia_jian_100", mImageAdOneHundredAddAndCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_one_hundred_three_add:// 100以内3数字连加
                MyUtils.clickCard(this, "jia_3num_100", mImageAdOneHundredThreeAdd, new IOnBtnClick() {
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
                break;

            case R.id.ll_one_hundred_three_cut:// 100以内3数字连减
                MyUtils.clickCard(this, "jian_3num_100", mImageAdOneHundredThreeCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_one_hundred_three_add_cut:// 100以内3数字加减
                MyUtils.clickCard(this, "jia_jian_3num_100", mImageAdOneHundredThreeAddAndCut, new IOnBtnClick() {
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
                break;

            // - - - - - - - - - - - -【1000以内】
            case R.id.ll_a_thousand_add:// 1000以内加法
                // The 1000 group's view ids use the a_thousand prefix, but its lock keys end in
                // _1000, matching resumeLockStatus and initRecyclerList.
                MyUtils.clickCard(this, "jia_1000", mImageAdAThousandAdd, new IOnBtnClick() {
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
                break;

            case R.id.ll_a_thousand_cut:// 1000以内减法
                MyUtils.clickCard(this, "jian_1000", mImageAdAThousandCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_a_thousand_add_cut:// 1000以内加减混合
                MyUtils.clickCard(this, "jia_jian_1000", mImageAdAThousandAddAndCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_a_thousand_three_add:// 1000以内3数字连加
                MyUtils.clickCard(this, "jia_3num_1000", mImageAdAThousandThreeAdd, new IOnBtnClick() {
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
                break;

            case R.id.ll_a_thousand_three_cut:// 1000以内3数字连减
                MyUtils.clickCard(this, "jian_3num_1000", mImageAdAThousandThreeCut, new IOnBtnClick() {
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
                break;

            case R.id.ll_a_thousand_three_add_cut:// 1000以内3数字加减
                MyUtils.clickCard(this, "jia_jian_3num_1000", mImageAdAThousandThreeAddAndCut, new IOnBtnClick() {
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
                break;
        }
    }

    /**
     * List-mode counterpart of the card cases, using the same clickCard flow. The parked refresh
     * here also calls notifyDataSetChanged, so the RecyclerView rows redraw along with the card
     * badges. The ImageView is the row's own badge from the content adapter, not one of the card
     * fields.
     */
    private void clickMtype(String mtype, ImageView imageView) {
        MyUtils.clickCard(this, mtype, imageView, new IOnBtnClick() {
            @Override
            public void onClick(Object... args) {
                setmRunnableAfterBuyVip(new Runnable() {
                    @Override
                    public void run() {
                        resumeLockStatus();
                        if (null!=mAdapter) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    public void setmRunnableAfterBuyVip(Runnable mRunnableAfterBuyVip) {
        // Overwrites rather than queues, so at most one after-purchase action is pending at a
        // time.
        this.mRunnableAfterBuyVip = mRunnableAfterBuyVip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, so the pending refresh does not run; the badges
        // still update in the onResume that follows the result.
        if (null==data) return;
        // 购买页返回且支付成功
        if (10001 == requestCode) {
            // All three conditions must hold: request code 10001, RESULT_OK, and a paysuccess
            // extra of true, where a missing extra counts as false. The runnable is set to null
            // after one run, so a second result cannot repeat it.
            if(RESULT_OK==resultCode) {
                if (data.getBooleanExtra("paysuccess", false)) {
                    if (null!=mRunnableAfterBuyVip) {
                        mRunnableAfterBuyVip.run();
                        mRunnableAfterBuyVip = null;
                    }
                }
            }
        }
    }



    /************************************** 列表数据 *****************************************************/
    private void initRecyclerList() {
        // Builds 32 rows. Indices 0, 4, 11, 18 and 25 are group titles (type 0, title only), and
        // the rest are practice rows (type 1) with a title, mtype key and example text. The 10
        // group has 3 practice rows and each other group 6, so 5 + 3 + 4×6 = 32. Adding a row
        // means raising the bound and shifting every later index.
        for (int i=0; i<32; i++) {
            PracticeListItemBean itemBean = new PracticeListItemBean();
            // 类型0为分组标题，1为练习项
            if (0==i) {
                // Title rows set only type and title; mtype and example stay unset.
                itemBean.setType(0);
                itemBean.setTitle("10以内");

            } else if (1==i) {
                itemBean.setType(1);
                itemBean.setTitle("10以内加法");
                // The mtype strings are the same lock keys used by resumeLockStatus and the card
                // cases, so the list and card views share one lock state per practice.
                itemBean.setMtype("jia_10");
                itemBean.setExample("例题：2+5");

            } else if (2==i) {
                itemBean.setType(1);
                itemBean.setTitle("10以内减法");
                itemBean.setMtype("jian_10");
                itemBean.setExample("例题：8-4");

            } else if (3==i) {
                itemBean.setType(1);
                itemBean.setTitle("10以内加减混合");
                itemBean.setMtype("jia_jian_10");
                itemBean.setExample("例题：3+6    9-4");

            } else if (4==i) {
                // Index 4 opens the 20 group, right after the three 10-group rows at indices 1 to
                // 3.
                itemBean.setType(0);
                itemBean.setTitle("20以内");

            } else if (5==i) {
                itemBean.setType(1);
                itemBean.setTitle("20以内加法");
                itemBean.setMtype("jia_20");
                itemBean.setExample("例题：13+4");

            } else if (6==i) {
                itemBean.setType(1);
                itemBean.setTitle("20以内减法");
                itemBean.setMtype("jian_20");
                itemBean.setExample("例题：19-16");

            } else if (7==i) {
                itemBean.setType(1);
                itemBean.setTitle("20以内加减混合");
                itemBean.setMtype("jia_jian_20");
                itemBean.setExample("例题：11+8    20-6");

            } else if (8==i) {
                itemBean.setType(1);
                itemBean.setTitle("20以内3数字连加");
                itemBean.setMtype("jia_3num_20");
                itemBean.setExample("例题：3+12+5");

            } else if (9==i) {
                itemBean.setType(1);
                itemBean.setTitle("20以内3数字连减");
                itemBean.setMtype("jian_3num_20");
                itemBean.setExample("例题：13-4-6");

            } else if (10==i) {
                itemBean.setType(1);
                itemBean.setTitle("20以内3数字加减");
                itemBean.setMtype("jia_jian_3num_20");
                itemBean.setExample("例题：7+9-14");

            } else if (11==i) {
                // Index 11 = 4 + 1 + 6: the 20 group's title plus its six practice rows.
                itemBean.setType(0);
                itemBean.setTitle("50以内");

            } else if (12==i) {
                itemBean.setType(1);
                itemBean.setTitle("50以内加法");
                itemBean.setMtype("jia_50");
                itemBean.setExample("例题：17+21");

            } else if (13==i) {
                itemBean.setType(1);
                itemBean.setTitle("50以内减法");
                itemBean.setMtype("jian_50");
                itemBean.setExample("例题：41-15");

            } else if (14==i) {
                itemBean.setType(1);
                itemBean.setTitle("50以内加减混合");
                itemBean.setMtype("jia_jian_50");
                itemBean.setExample("例题：24+19    46-37");

            } else if (15==i) {
                itemBean.setType(1);
                itemBean.setTitle("50以内3数字连加");
                itemBean.setMtype("jia_3num_50");
                itemBean.setExample("例题：25+6+18");

            } else if (16==i) {
                itemBean.setType(1);
                itemBean.setTitle("50以内3数字连减");
                itemBean.setMtype("jian_3num_50");
                itemBean.setExample("例题：47-11-23");

            } else if (17==i) {
                itemBean.setType(1);
                itemBean.setTitle("50以内3数字加减");
                itemBean.setMtype("jia_jian_3num_50");
                itemBean.setExample("例题：37+11-24");

            } else if (18==i) {
                // Index 18 = 11 + 7: one title and six practice rows for the 50 group.
                itemBean.setType(0);
                itemBean.setTitle("100以内");

            } else if (19==i) {
                itemBean.setType(1);
                itemBean.setTitle("100以内加法");
                itemBean.setMtype("jia_100");
                itemBean.setExample("例题：52+36");

            } else if (20==i) {
                itemBean.setType(1);
                itemBean.setTitle("100以内减法");
                itemBean.setMtype("jian_100");
                itemBean.setExample("例题：94-67");

            } else if (21==i) {
                itemBean.setType(1);
                itemBean.setTitle("100以内加减混合");
                itemBean.setMtype("jia_jian_100");
                itemBean.setExample("例题：76+24    87-69");

            } else if (22==i) {
                itemBean.setType(1);
                itemBean.setTitle("100以内3数字连加");
                itemBean.setMtype("jia_3num_100");
                itemBean.setExample("例题：43+19+25");

            } else if (23==i) {
                itemBean.setType(1);
                itemBean.setTitle("100以内3数字连减");
                itemBean.setMtype("jian_3num_100");
                itemBean.setExample("例题：96-18-63");

            } else if (24==i) {
                itemBean.setType(1);
                itemBean.setTitle("100以内3数字加减");
                itemBean.setMtype("jia_jian_3num_100");
                itemBean.setExample("例题：64+31-57");

            } else if (25==i) {
                // Index 25 = 18 + 7, opening the 1000 group after the six 100-group rows.
                itemBean.setType(0);
                itemBean.setTitle("1000以内");

            } else if (26==i) {
                itemBean.setType(1);
                itemBean.setTitle("1000以内加法");
                itemBean.setMtype("jia_1000");
                itemBean.setExample("例题：349+572");

            } else if (27==i) {
                itemBean.setType(1);
                itemBean.setTitle("1000以内减法");
                itemBean.setMtype("jian_1000");
                itemBean.setExample("例题：973-257");

            } else if (28==i) {
                itemBean.setType(1);
                itemBean.setTitle("1000以内加减混合");
                itemBean.setMtype("jia_jian_1000");
                itemBean.setExample("例题：76+218    879-82");

            } else if (29==i) {
                itemBean.setType(1);
                itemBean.setTitle("1000以内3数字连加");
                itemBean.setMtype("jia_3num_1000");
                itemBean.setExample("例题：32+469+18");

            } else if (30==i) {
                itemBean.setType(1);
                itemBean.setTitle("1000以内3数字连减");
                itemBean.setMtype("jian_3num_1000");
                itemBean.setExample("例题：775-82-51");

            } else if (31==i) {
                // Index 31 is the last value the loop bound of 32 allows, so this is the final
                // practice row.
                itemBean.setType(1);
                itemBean.setTitle("1000以内3数字加减");
                itemBean.setMtype("jia_jian_3num_1000");
                itemBean.setExample("例题：655+66-90");
            }
            // Rows are appended in index order, so list position equals i; the adapter reads this
            // same list.
            mListData.add(itemBean);
        }
    }

}
