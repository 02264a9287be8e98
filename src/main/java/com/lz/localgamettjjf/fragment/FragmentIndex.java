/*
 * Runs the app's home page: a stack of swipeable banner cards that moves on by itself every three
 * seconds, a grid of practice entries that may be locked, and a header with the user's avatar and
 * VIP badge. initView looks up every view once, fills the banner list and sets the first badge
 * state; onPageVisible then refreshes the header and the badges each time the page shows.
 * synclizeLockStatus reads the lock state for each entry's code from LockUtil and decides which of
 * its two badge icons to show. Clicks pass through one shared listener into onPageViewClick, which
 * opens a list page or runs the unlock flow for the entry, and after that flow it often registers
 * a re-sync of the badges to run after a VIP purchase. The banner list is shared by the adapter
 * and the swipe callback, and one main-thread Handler drives the auto-advance loop.
 */
package com.lz.localgamettjjf.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lin.cardlib.CardLayoutManager;
import com.lin.cardlib.CardSetting;
import com.lin.cardlib.CardTouchHelperCallback;
import com.lin.cardlib.OnSwipeCardListener;
import com.lin.cardlib.utils.ReItemTouchHelper;
import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.activity.ChengChuFaPracticeListActivity;
import com.lz.localgamettjjf.activity.FhtkActivity;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.activity.JiaJianFaPracticeListActivity;
import com.lz.localgamettjjf.activity.SzfjActivity;
import com.lz.localgamettjjf.adapter.IndexTopBannerAdapter;
import com.lz.localgamettjjf.bean.ClickBean;
import com.lz.localgamettjjf.bean.IndexTopBannerBean;
import com.lz.localgamettjjf.bean.LockPointBean;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.UserInfoBean;
import com.lz.localgamettjjf.bean.VipInfoBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.interfac.IUnlockSuccess;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.ClickUtil;
import com.lz.localgamettjjf.utils.GlideUtils.GlideUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.LayoutParamsUtil;
import com.lz.localgamettjjf.utils.LockUtil;
import com.lz.localgamettjjf.utils.MyUtils;
import com.lz.localgamettjjf.utils.PageUtils;
import com.lz.localgamettjjf.utils.RequestFailStausUtil;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.UserAccountUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import okhttp3.Request;

/**
 * Lazily loaded home-page fragment; mActivity, mGson and mAntiShake are not declared in this class
 * and come from BaseLazyFragment, so they are ready for use by the time initView and onPageVisible
 * run.
 */
public class FragmentIndex extends BaseLazyFragment {
    /**
     * Header avatar, filled from the user-info request or reset to the default image when the
     * stored login flag is false.
     */
    private ImageView mImageHead;
    /**
     * Header VIP badge, switched between the vip_yl and vip_yh images according to the VIP flag
     * the server returns.
     */
    private ImageView mImageVipIcon;

    /**
     * Hosts the banner card stack; it uses a CardLayoutManager instead of a scrolling layout.
     */
    private RecyclerView mRecycler;
    /**
     * Backing list for the banner cards, shared by the adapter and the CardTouchHelperCallback, so
     * each change must go to both through this one list and be reported to the adapter.
     */
    private List<IndexTopBannerBean> mListBanner;
    private IndexTopBannerAdapter mIndexTopBannerAdapter;
    /**
     * Swipe helper built in initView; the Handler calls it to throw the top card out when the
     * auto-advance timer fires, and it stays null until initView has run.
     */
    private ReItemTouchHelper mReItemTouchHelper;
    /**
     * Screen width in pixels, cached once in initView and used to size the banner frame and the
     * card scale.
     */
    private int mIntScreenWidth;

    /**
     * Ad badges, one for each practice entry; an entry shows its ad badge when it is locked and
     * its lock type is anything other than "2".
     */
    private ImageView mImageAdIconAddTen;
    private ImageView mImageAdIconCutTen;
    private ImageView mImageAdIconAddAndCutTen;
    private ImageView mImageAdIconAddTwenty;
    private ImageView mImageAdIconCutTwenty;
    private ImageView mImageAdIconAddAndCutTwenty;
    private ImageView mImageAdIconChengFaBiao;
    private ImageView mImageAdIconOneDividOne;
    private ImageView mImageAdIconOneMulAndDivid;

    /**
     * VIP badges, one for each practice entry; an entry shows its VIP badge only when it is locked
     * and its lock type equals "2".
     */
    private ImageView mImageVipIconAddTen;
    private ImageView mImageVipIconCutTen;
    private ImageView mImageVipIconAddAndCutTen;
    private ImageView mImageVipIconAddTwenty;
    private ImageView mImageVipIconCutTwenty;
    private ImageView mImageVipIconAddAndCutTwenty;
    private ImageView mImageVipIconChengFaBiao;
    private ImageView mImageVipIconOneDividOne;
    private ImageView mImageVipIconOneMulAndDivid;
    /**
     * Badge pairs for the "szfj" and "fhtk" entries; besides synclizeLockStatus, the click handler
     * also hides their ad badge once an unlock succeeds.
     */
    private ImageView mImageSzfjAdIcon;
    private ImageView mImageSzfjVipIcon;
    private ImageView mImageFhtkAdIcon;
    private ImageView mImageFhtkVipIcon;

    /**
     * Badge pairs for the entries locked under "jia_jian_cheng_chu_3num_100" and
     * "jia_jian_cheng_chu_3num_kh_100".
     */
    private ImageView mImageAdIconHhysNoKh;
    private ImageView mImageVipIconHhysNoKh;
    private ImageView mImageAdIconHhysHasKh;
    private ImageView mImageVipIconHhysHasKh;

    /**
     * One listener serves every clickable view on the page and sends each click to
     * onPageViewClick, where the id picks the action.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View view) {
            onPageViewClick(view);
        }
    };
    /**
     * Set to true in initView and cleared on the first onPageVisible; no other code in this class
     * reads it.
     */
    private boolean mBooleanIsFirstVisible;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(final View rootView) {
        // Resets the first-visible marker each time the view is rebuilt.
        mBooleanIsFirstVisible = true;

        mIntScreenWidth = ScreenUtils.getScreenWidth(mActivity);

        LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
        // Top padding equal to the status-bar height, so the content starts below the status-bar
        // area rather than under it.
        llRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);

        FrameLayout flHead = rootView.findViewById(R.id.fl_head);
        flHead.setOnClickListener(mClickListener);
        mImageHead = rootView.findViewById(R.id.iv_head);
        mImageVipIcon = rootView.findViewById(R.id.iv_vip_icon);
        ImageView ivCzVip = rootView.findViewById(R.id.iv_czvip);
        ivCzVip.setOnClickListener(mClickListener);

        FrameLayout flKoujueBanner = rootView.findViewById(R.id.fl_koujue_banner);
        // Banner frame height = (screen width − 46dp) × 280 / 660, with the width left as the
        // constant passed in; for example, at 1080 px and density 3, 46dp is 138 px, so (1080 −
        // 138) × 280 / 660 ≈ 399.6, and the int cast makes it 399 px.
        LayoutParamsUtil.setLinearLayoutParams(flKoujueBanner, LayoutParamsUtil.ORIGINNAL_SIZE, (int) (((mIntScreenWidth - ScreenUtils.dp2px(mActivity, 46)) * 1.0F) * 280 / 660), null);


        // Horizontal card scale, the ratio of width minus 22dp to width minus 46dp; at 1080 px and
        // density 3 that is 1014 / 942 ≈ 1.076, while the vertical scale at 148 is 240 / 280 ≈
        // 0.857.
        float widthPercent = 1.0F * (mIntScreenWidth - ScreenUtils.dp2px(mActivity, 22)) / (mIntScreenWidth - ScreenUtils.dp2px(mActivity, 46));
        mListBanner = new ArrayList<>();
        mRecycler = rootView.findViewById(R.id.recyclerview);
        // Restarts the auto-advance timer when a finger lifts or the gesture is cancelled;
        // returning false leaves the event to reach the recycler and the swipe helper as usual.
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_CANCEL||ev.getAction()==MotionEvent.ACTION_UP) {
                    startBanner();
                }
                return false;
            }
        });
        CardSetting cardSetting = new CardSetting();
        cardSetting.setScaleX(widthPercent);
        cardSetting.setScaleY(240.0F / 280);
        // Swipe listener that pauses and resumes the auto-advance around user gestures;
        // onSwipedOut and onSwipedClear take no action here.
        cardSetting.setSwipeListener(new OnSwipeCardListener<IndexTopBannerBean>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float offset, float ratio, int direction) {
                // Here the direction is only logged.
                switch (direction) {
                    case ReItemTouchHelper.LEFT:
                        Log.e("aaa", "swiping direction=left");
                        break;
                    case ReItemTouchHelper.RIGHT:
                        Log.e("aaa", "swiping direction=right");
                        break;
                    case ReItemTouchHelper.UP:
                        Log.e("aaa", "swiping direction=up");
                        break;
                    case ReItemTouchHelper.DOWN:
                        Log.e("aaa", "swiping direction=down");

                        break;
                }
            }

            @Override
            public void onTouchStatus(boolean touching) {
                // The timer is stopped for as long as the user holds a card, so a scheduled
                // auto-swipe cannot fight a manual drag, and it is re-armed for a full three
                // seconds on release.
                if (touching) {
                    cancleBanner();
                } else {
                    startBanner();
                }
            }

            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, IndexTopBannerBean indexTopBannerBean, int direction) {
            }

            @Override
            public void onSwipedClear() {
            }
        });
        // The callback gets the same list as the adapter, so the cards it swipes are the ones the
        // adapter shows.
        CardTouchHelperCallback<IndexTopBannerBean> callback = new CardTouchHelperCallback<>(mRecycler, mListBanner, cardSetting);
        mReItemTouchHelper = new ReItemTouchHelper(callback);
        // The layout manager takes both the touch helper and the same CardSetting, so the card
        // layout and the swipe handling share one scale and one swipe listener.
        final CardLayoutManager cardLayoutManager = new CardLayoutManager(mReItemTouchHelper, cardSetting);
        mRecycler.setLayoutManager(cardLayoutManager);

        mIndexTopBannerAdapter = new IndexTopBannerAdapter(mActivity, R.layout.view_index_banner, mListBanner);
        mRecycler.setAdapter(mIndexTopBannerAdapter);
        // Four cards, each with an image resource and a scene tag, are added after the adapter is
        // attached, which is why notifyDataSetChanged must run once the list is filled.
        IndexTopBannerBean sf1 = new IndexTopBannerBean();
        sf1.setBannerRes(R.mipmap.jjf_banner_1);
        sf1.setSceneTag("kj_cou_sf");
        mListBanner.add(sf1);
        IndexTopBannerBean sf2 = new IndexTopBannerBean();
        sf2.setBannerRes(R.mipmap.jjf_banner_2);
        sf2.setSceneTag("kj_po_sf");
        mListBanner.add(sf2);
        IndexTopBannerBean sf3 = new IndexTopBannerBean();
        sf3.setBannerRes(R.mipmap.jjf_banner_3);
        sf3.setSceneTag("kj_jie_sf");
        mListBanner.add(sf3);
        IndexTopBannerBean sf4 = new IndexTopBannerBean();
        sf4.setBannerRes(R.mipmap.jjf_banner_4);
        sf4.setSceneTag("kj_ping_sf");
        mListBanner.add(sf4);

        mIndexTopBannerAdapter.notifyDataSetChanged();


        // Each practice row gets the shared click listener and has its own ad/VIP badge pair
        // looked up; synclizeLockStatus needs every badge field in place before it runs.
        LinearLayout llJiaJianFaMore = rootView.findViewById(R.id.ll_jiajianfa_more);
        llJiaJianFaMore.setOnClickListener(mClickListener);
        LinearLayout llTenAdd = rootView.findViewById(R.id.ll_ten_add);
        mImageAdIconAddTen = rootView.findViewById(R.id.iv_ad_add_ten);
        mImageVipIconAddTen = rootView.findViewById(R.id.iv_vip_add_ten);
        llTenAdd.setOnClickListener(mClickListener);
        LinearLayout llTenCut = rootView.findViewById(R.id.ll_ten_cut);
        mImageAdIconCutTen = rootView.findViewById(R.id.iv_ad_cut_ten);
        mImageVipIconCutTen = rootView.findViewById(R.id.iv_vip_cut_ten);
        llTenCut.setOnClickListener(mClickListener);
        LinearLayout llTenAddCut = rootView.findViewById(R.id.ll_ten_add_cut);
        mImageAdIconAddAndCutTen = rootView.findViewById(R.id.iv_ad_add_cut_ten);
        mImageVipIconAddAndCutTen = rootView.findViewById(R.id.iv_vip_add_cut_ten);
        llTenAddCut.setOnClickListener(mClickListener);

        LinearLayout llTwentyAdd = rootView.findViewById(R.id.ll_twenty_add);
        llTwentyAdd.setOnClickListener(mClickListener);
        mImageAdIconAddTwenty = rootView.findViewById(R.id.iv_ad_add_twenty);
        mImageVipIconAddTwenty = rootView.findViewById(R.id.iv_vip_add_twenty);
        LinearLayout llTwentyCut = rootView.findViewById(R.id.ll_twenty_cut);
        llTwentyCut.setOnClickListener(mClickListener);
        mImageAdIconCutTwenty = rootView.findViewById(R.id.iv_ad_cut_twenty);
        mImageVipIconCutTwenty = rootView.findViewById(R.id.iv_vip_cut_twenty);
        LinearLayout llTwentyAddCut = rootView.findViewById(R.id.ll_twenty_add_cut);
        llTwentyAddCut.setOnClickListener(mClickListener);
        mImageAdIconAddAndCutTwenty = rootView.findViewById(R.id.iv_ad_add_cut_twenty);
        mImageVipIconAddAndCutTwenty = rootView.findViewById(R.id.iv_vip_add_cut_twenty);


        LinearLayout llChengChuFaMore = rootView.findViewById(R.id.ll_chengchufa_more);
        llChengChuFaMore.setOnClickListener(mClickListener);
        LinearLayout llChengFaBiao = rootView.findViewById(R.id.ll_chengfabiao);
        llChengFaBiao.setOnClickListener(mClickListener);
        mImageAdIconChengFaBiao = rootView.findViewById(R.id.iv_ad_icon_chengfabiao);
        mImageVipIconChengFaBiao = rootView.findViewById(R.id.iv_vip_icon_chengfabiao);

        LinearLayout llOneDividOne = rootView.findViewById(R.id.ll_one_divid_one);
        llOneDividOne.setOnClickListener(mClickListener);
        mImageAdIconOneDividOne = rootView.findViewById(R.id.iv_ad_icon_one_divid_one);
        mImageVipIconOneDividOne = rootView.findViewById(R.id.iv_vip_icon_one_divid_one);

        LinearLayout llOneMulAndDivid = rootView.findViewById(R.id.ll_one_mul_and_divid);
        llOneMulAndDivid.setOnClickListener(mClickListener);
        mImageAdIconOneMulAndDivid = rootView.findViewById(R.id.iv_ad_icon_one_mul_and_divid);
        mImageVipIconOneMulAndDivid = rootView.findViewById(R.id.iv_vip_icon_one_mul_and_divid);

        FrameLayout flHhysNoKh = rootView.findViewById(R.id.fl_jia_jian_cheng_chu_3num_100);
        mImageAdIconHhysNoKh = rootView.findViewById(R.id.iv_ad_hhys_not_kh);
        mImageVipIconHhysNoKh = rootView.findViewById(R.id.iv_vip_hhys_not_kh);
        flHhysNoKh.setOnClickListener(mClickListener);
        FrameLayout flHhysHasKh = rootView.findViewById(R.id.fl_jia_jian_cheng_chu_3num_kh_100);
        flHhysHasKh.setOnClickListener(mClickListener);
        mImageAdIconHhysHasKh = rootView.findViewById(R.id.iv_ad_hhys_has_kh);
        mImageVipIconHhysHasKh = rootView.findViewById(R.id.iv_vip_hhys_has_kh);

        FrameLayout flSzfj = rootView.findViewById(R.id.fl_szfj);
        flSzfj.setOnClickListener(mClickListener);
        mImageSzfjAdIcon = rootView.findViewById(R.id.iv_szfj_ad_icon);
        mImageSzfjVipIcon = rootView.findViewById(R.id.iv_szfj_vip_icon);


        FrameLayout flFhtk = rootView.findViewById(R.id.fl_fhtk);
        flFhtk.setOnClickListener(mClickListener);
        mImageFhtkAdIcon = rootView.findViewById(R.id.iv_fhtk_ad_icon);
        mImageFhtkVipIcon = rootView.findViewById(R.id.iv_fhtk_vip_icon);


        // Sets the badges from the locally known lock state at once, before any network refresh
        // arrives.
        synclizeLockStatus();


        // Adds an over-scroll bounce effect to the page's ScrollView.
        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) rootView.findViewById(R.id.scrollview));


    }

    /**
     * Bound to the main looper, so each message and the card swipe it triggers run on the UI
     * thread; handling BANNER_NEXT swipes one card and re-arms the timer, which makes a loop that
     * runs until cancleBanner removes the pending message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == BANNER_NEXT) {
                if (mReItemTouchHelper != null) {
                    // swipe the top card out to the left
                    mReItemTouchHelper.swipeManually(ReItemTouchHelper.LEFT);
                    startBanner();
                }
            }
        }
    };
    /**
     * Message code for the auto-advance tick; the delay between ticks is given in milliseconds.
     */
    private static final int BANNER_NEXT = 102;
    private static final long BANNER_NEXT_TIME = 3000;

    /**
     * Removes any pending tick before posting a new one, so at most one tick is queued and each
     * call restarts the full three-second wait; a release at t = 0 followed by another at t = 2000
     * gives a single swipe at t = 5000.
     */
    private void startBanner() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(BANNER_NEXT);
        mHandler.sendEmptyMessageDelayed(BANNER_NEXT, BANNER_NEXT_TIME);
    }

    /**
     * Drops the pending tick without posting a new one; the next startBanner, from a touch release
     * or onPageVisible, starts the loop again.
     */
    public void cancleBanner() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(BANNER_NEXT);
    }


    private void lastPage() {
        if (mRecycler != null) {
            int pageWidth = mRecycler.getWidth();
        }
    }

    /**
     * Removes the card at posi from the shared list and reports the removal to the adapter; posi
     * must lie in 0..size − 1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int posi) {
        mListBanner.remove(posi);
        mIndexTopBannerAdapter.notifyItemRemoved(posi);

    }


    /**
     * Scrolls the recycler by one full width; before layout the width is 0, and then the call does
     * nothing.
     */
    private void nextPage() {
        if (mRecycler != null) {
            int pageWidth = mRecycler.getWidth();
            if (pageWidth > 0) {
                mRecycler.smoothScrollBy(pageWidth, 0, null);

            }
        }


    }

    /**
     * 同步锁标记
     */
    private void synclizeLockStatus() {
        // For each lock code there are three outcomes: if the entry is unlocked, both badges are
        // hidden; if it is locked with type "2", the VIP badge shows; with any other type,
        // including null (since "2".equals(null) is false), the ad badge shows. The same check
        // repeats for all thirteen codes, so adding an entry means adding a block here with its
        // own code and badge pair.
        LockPointBean one = LockUtil.checkUnLockStatus("jia_10");
        if (one.isUnlock()) {
            mImageAdIconAddTen.setVisibility(View.GONE);
            mImageVipIconAddTen.setVisibility(View.GONE);
        } else {
            if ("2".equals(one.getLocktype())) {
                mImageAdIconAddTen.setVisibility(View.GONE);
                mImageVipIconAddTen.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconAddTen.setVisibility(View.VISIBLE);
                mImageVipIconAddTen.setVisibility(View.GONE);
            }
        }
        LockPointBean one1 = LockUtil.checkUnLockStatus("jian_10");
        if (one1.isUnlock()) {
            mImageAdIconCutTen.setVisibility(View.GONE);
            mImageVipIconCutTen.setVisibility(View.GONE);
        } else {
            if ("2".equals(one1.getLocktype())) {
                mImageAdIconCutTen.setVisibility(View.GONE);
                mImageVipIconCutTen.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconCutTen.setVisibility(View.VISIBLE);
                mImageVipIconCutTen.setVisibility(View.GONE);
            }
        }
        LockPointBean one2 = LockUtil.checkUnLockStatus("jia_jian_10");
        if (one2.isUnlock()) {
            mImageAdIconAddAndCutTen.setVisibility(View.GONE);
            mImageVipIconAddAndCutTen.setVisibility(View.GONE);
        } else {
            if ("2".equals(one2.getLocktype())) {
                mImageAdIconAddAndCutTen.setVisibility(View.GONE);
                mImageVipIconAddAndCutTen.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconAddAndCutTen.setVisibility(View.VISIBLE);
                mImageVipIconAddAndCutTen.setVisibility(View.GONE);
            }
        }
        LockPointBean one3 = LockUtil.checkUnLockStatus("jia_20");
        if (one3.isUnlock()) {
            mImageAdIconAddTwenty.setVisibility(View.GONE);
            mImageVipIconAddTwenty.setVisibility(View.GONE);
        } else {
            if ("2".equals(one3.getLocktype())) {
                mImageAdIconAddTwenty.setVisibility(View.GONE);
                mImageVipIconAddTwenty.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconAddTwenty.setVisibility(View.VISIBLE);
                mImageVipIconAddTwenty.setVisibility(View.GONE);
            }
        }
        LockPointBean one4 = LockUtil.checkUnLockStatus("jian_20");
        if (one4.isUnlock()) {
            mImageAdIconCutTwenty.setVisibility(View.GONE);
            mImageVipIconCutTwenty.setVisibility(View.GONE);
        } else {
            if ("2".equals(one4.getLocktype())) {
                mImageAdIconCutTwenty.setVisibility(View.GONE);
                mImageVipIconCutTwenty.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconCutTwenty.setVisibility(View.VISIBLE);
                mImageVipIconCutTwenty.setVisibility(View.GONE);
            }
        }
        LockPointBean one5 = LockUtil.checkUnLockStatus("jia_jian_20");
        if (one5.isUnlock()) {
            mImageAdIconAddAndCutTwenty.setVisibility(View.GONE);
            mImageVipIconAddAndCutTwenty.setVisibility(View.GONE);
        } else {
            if ("2".equals(one5.getLocktype())) {
                mImageAdIconAddAndCutTwenty.setVisibility(View.GONE);
                mImageVipIconAddAndCutTwenty.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconAddAndCutTwenty.setVisibility(View.VISIBLE);
                mImageVipIconAddAndCutTwenty.setVisibility(View.GONE);
            }
        }

        // Same three-way badge rule for the entries coded "cheng_1_1", "chu_1_1" and
        // "cheng_chu_1_1" below.
        LockPointBean one6 = LockUtil.checkUnLockStatus("cheng_1_1");
        if (one6.isUnlock()) {
            mImageAdIconChengFaBiao.setVisibility(View.GONE);
            mImageVipIconChengFaBiao.setVisibility(View.GONE);
        } else {
            if ("2".equals(one6.getLocktype())) {
                mImageAdIconChengFaBiao.setVisibility(View.GONE);
                mImageVipIconChengFaBiao.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconChengFaBiao.setVisibility(View.VISIBLE);
                mImageVipIconChengFaBiao.setVisibility(View.GONE);
            }
        }

        LockPointBean one7 = LockUtil.checkUnLockStatus("chu_1_1");
        if (one7.isUnlock()) {
            mImageAdIconOneDividOne.setVisibility(View.GONE);
            mImageVipIconOneDividOne.setVisibility(View.GONE);
        } else {
            if ("2".equals(one7.getLocktype())) {
                mImageAdIconOneDividOne.setVisibility(View.GONE);
                mImageVipIconOneDividOne.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconOneDividOne.setVisibility(View.VISIBLE);
                mImageVipIconOneDividOne.setVisibility(View.GONE);
            }
        }
        LockPointBean one8 = LockUtil.checkUnLockStatus("cheng_chu_1_1");
        if (one8.isUnlock()) {
            mImageAdIconOneMulAndDivid.setVisibility(View.GONE);
            mImageVipIconOneMulAndDivid.setVisibility(View.GONE);
        } else {
            if ("2".equals(one8.getLocktype())) {
                mImageAdIconOneMulAndDivid.setVisibility(View.GONE);
                mImageVipIconOneMulAndDivid.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconOneMulAndDivid.setVisibility(View.VISIBLE);
                mImageVipIconOneMulAndDivid.setVisibility(View.GONE);
            }
        }

        // The "szfj" and "fhtk" badges follow the same rule; their click branches also hide the ad
        // badge directly after an unlock.
        LockPointBean oneSzfj = LockUtil.checkUnLockStatus("szfj");
        if (oneSzfj.isUnlock()) {
            mImageSzfjAdIcon.setVisibility(View.GONE);
            mImageSzfjVipIcon.setVisibility(View.GONE);
        } else {
            if ("2".equals(oneSzfj.getLocktype())) {
                mImageSzfjAdIcon.setVisibility(View.GONE);
                mImageSzfjVipIcon.setVisibility(View.VISIBLE);
            } else {
                mImageSzfjAdIcon.setVisibility(View.VISIBLE);
                mImageSzfjVipIcon.setVisibility(View.GONE);
            }
        }


        LockPointBean oneFhtk = LockUtil.checkUnLockStatus("fhtk");
        if (oneFhtk.isUnlock()) {
            mImageFhtkAdIcon.setVisibility(View.GONE);
            mImageFhtkVipIcon.setVisibility(View.GONE);
        } else {
            if ("2".equals(oneFhtk.getLocktype())) {
                mImageFhtkAdIcon.setVisibility(View.GONE);
                mImageFhtkVipIcon.setVisibility(View.VISIBLE);
            } else {
                mImageFhtkAdIcon.setVisibility(View.VISIBLE);
                mImageFhtkVipIcon.setVisibility(View.GONE);
            }
        }

        // The last two blocks handle the pair of entries whose codes differ only by "_kh".
        LockPointBean lockNokh = LockUtil.checkUnLockStatus("jia_jian_cheng_chu_3num_100");
        if (lockNokh.isUnlock()) {
            mImageAdIconHhysNoKh.setVisibility(View.GONE);
            mImageVipIconHhysNoKh.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockNokh.getLocktype())) {
                mImageAdIconHhysNoKh.setVisibility(View.GONE);
                mImageVipIconHhysNoKh.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconHhysNoKh.setVisibility(View.VISIBLE);
                mImageVipIconHhysNoKh.setVisibility(View.GONE);
            }
        }

        LockPointBean lockKh = LockUtil.checkUnLockStatus("jia_jian_cheng_chu_3num_kh_100");
        if (lockKh.isUnlock()) {
            mImageAdIconHhysHasKh.setVisibility(View.GONE);
            mImageVipIconHhysHasKh.setVisibility(View.GONE);
        } else {
            if ("2".equals(lockKh.getLocktype())) {
                mImageAdIconHhysHasKh.setVisibility(View.GONE);
                mImageVipIconHhysHasKh.setVisibility(View.VISIBLE);
            } else {
                mImageAdIconHhysHasKh.setVisibility(View.VISIBLE);
                mImageVipIconHhysHasKh.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Returns true only when the "ro.build.characteristics" property read through
     * System.getProperties equals "tablet", ignoring case; a missing property falls back to
     * "default", and any exception is printed and gives false.
     */
    private boolean isPad() {
        try {
            String deviceType = System.getProperties().getProperty("ro.build.characteristics", "default");
            if (deviceType != null && deviceType.equalsIgnoreCase("tablet")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPageVisible() {
        if (mActivity.isCanVercheck()) {
            mActivity.versionCheck();
        }
        if (mBooleanIsFirstVisible) {
            mBooleanIsFirstVisible = false;

        }
        // When the stored login flag is set, the VIP and user requests refresh the header and the
        // VIP request re-syncs the badges in its callback; otherwise the header is reset to the
        // default images and the badges are synced from local state only.
        if (SharedPreferencesUtil.getInstance(mActivity).getIsWxLogin()) {
            getUserVipData();
            getUserData();
        } else {
            mImageHead.setImageResource(R.mipmap.tx_h);
            mImageVipIcon.setImageResource(R.mipmap.vip_yh);
            synclizeLockStatus();
        }
        startBanner();
    }

    /**
     * Public entry point that repeats the full visible-page refresh, including a new network fetch
     * when the login flag is set.
     */
    public void onPageResume() {
        onPageVisible();
    }

    /**
     * Posts the form action "getUserVipInfo"; on status 0 it stores the VIP flag, updates the
     * header badge and re-syncs the entry badges, any other status is handed to
     * RequestFailStausUtil, and an empty body or a transport failure leaves everything as it was.
     */
    private void getUserVipData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getUserVipInfo");
        HttpUtil.getInstance().postFormRequest(mActivity, "https://app.example//miniapp/com/vip/vip.ashx", params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // Gson parsing may throw on a malformed body; requestSuccess declares throws
                // Exception, so that error goes back to HttpUtil and is not handled here.
                VipInfoBean bean = mGson.fromJson(result, VipInfoBean.class);
                if (bean.getStatus() == 0) {
                    // In test mode the VIP flag is forced to true and the server's isvip value is
                    // ignored.
                    if (UserAccountUtil.isTestMode(mActivity)) {
                        SharedPreferencesUtil.getInstance(mActivity).setIsVip(true);
                        mImageVipIcon.setImageResource(R.mipmap.vip_yl);
                        synclizeLockStatus();
                        return;
                    }

                    String isvip = bean.getIsvip();
                    // Only the exact string "1" counts as VIP; any other value, null included,
                    // stores false and shows the non-VIP badge.
                    SharedPreferencesUtil.getInstance(mActivity).setIsVip("1".equals(isvip));
                    if ("1".equals(isvip)) {
                        mImageVipIcon.setImageResource(R.mipmap.vip_yl);
                    } else {
                        mImageVipIcon.setImageResource(R.mipmap.vip_yh);
                    }
                    synclizeLockStatus();

                } else {
                    RequestFailStausUtil.handlerRequestErrorStatus(mActivity, result);
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        });
    }

    /**
     * Posts the form action "getUserInfo" to UrlFianl.USER_INFO; on status 0 with a non-empty
     * headurl it loads the avatar, an empty headurl keeps the current image, and other statuses go
     * to RequestFailStausUtil.
     */
    public void getUserData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "getUserInfo");
        HttpUtil.getInstance().postFormRequest(mActivity, UrlFianl.USER_INFO, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                UserInfoBean bean = mGson.fromJson(result, UserInfoBean.class);
                if (bean.getStatus() == 0) {
                    String headurl = bean.getHeadurl();
                    if (!TextUtils.isEmpty(headurl)) {
                        // The head URL is passed through URLDecoder before GlideUtil loads it as a
                        // circular image into the header avatar.
                        GlideUtil.loadCircleBitmap(mActivity, mImageHead, URLDecoder.decode(headurl));
                    }
                } else {
                    RequestFailStausUtil.handlerRequestErrorStatus(mActivity, result);
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        });
    }

    private void onPageViewClick(View v) {
        // Repeated clicks caught by the anti-shake check are dropped before any branch runs, so
        // one tap cannot open a page twice.
        if (mAntiShake.check(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.fl_head) {
            // The avatar frame switches the host activity to its MENU_MINE page.
            PageUtils.selectPage(mActivity, IndexActivity.MENU_MINE, "");

        } else if (id == R.id.iv_czvip) {
            // Clears any post-purchase runnable before starting the "czVip" click action, so a
            // badge re-sync set by an earlier entry click does not run after this purchase.
            mActivity.setmRunnableAfterBuyVip(null);
            ClickBean clickBean = new ClickBean();
            clickBean.setMethod("czVip");
            ClickUtil.click(mActivity, clickBean);
        } else if (id == R.id.ll_jiajianfa_more) {
            // The two "more" rows open the add/subtract and multiply/divide practice lists with no
            // lock check.
            Intent intent = new Intent(mActivity, JiaJianFaPracticeListActivity.class);
            startActivity(intent);

        } else if (id == R.id.ll_chengchufa_more) {
            Intent intent = new Intent(mActivity, ChengChuFaPracticeListActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_ten_add) {
            // Lockable card pattern: MyUtils.clickCard gets the lock code and the entry's ad
            // badge, and when its callback fires, a runnable is registered with the activity to
            // re-sync every badge after a VIP purchase.
            String jia10Code = "jia_10";
            MyUtils.clickCard(mActivity, jia10Code, mImageAdIconAddTen, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });
        } else if (id == R.id.ll_ten_cut) {
            // Same card pattern, with lock code "jian_10" and its ad badge.
            String jian10Code = "jian_10";
            MyUtils.clickCard(mActivity, jian10Code, mImageAdIconCutTen, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });

        } else if (id == R.id.ll_ten_add_cut) {
            // Same card pattern for "jia_jian_10".
            String jia1010Code = "jia_jian_10";
            MyUtils.clickCard(mActivity, jia1010Code, mImageAdIconAddAndCutTen, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });

        } else if (id == R.id.ll_twenty_add) {
            // Same card pattern for "jia_20"; the code string must match the one checked in
            // synclizeLockStatus, or the badge and the lock will disagree.
            String jia20code = "jia_20";

            MyUtils.clickCard(mActivity, jia20code, mImageAdIconAddTwenty, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });
        } else if (id == R.id.ll_twenty_cut) {
            // Same card pattern for "jian_20".
            String jian20code = "jian_20";
            MyUtils.clickCard(mActivity, jian20code, mImageAdIconCutTwenty, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });

        } else if (id == R.id.ll_twenty_add_cut) {
            // Same card pattern for "jia_jian_20".
            String jia20jian20code = "jia_jian_20";

            MyUtils.clickCard(mActivity, jia20jian20code, mImageAdIconAddAndCutTwenty, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });
        } else if (id == R.id.ll_chengfabiao) {
            // Same card pattern for "cheng_1_1", paired with the multiplication-table row's ad
            // badge.
            String chengfabiao = "cheng_1_1";

            MyUtils.clickCard(mActivity, chengfabiao, mImageAdIconChengFaBiao, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });
        } else if (id == R.id.ll_one_divid_one) {
            // Same card pattern for "chu_1_1".
            String onedivideone = "chu_1_1";

            MyUtils.clickCard(mActivity, onedivideone, mImageAdIconOneDividOne, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });
        } else if (id == R.id.ll_one_mul_and_divid) {
            // Same card pattern for "cheng_chu_1_1"; the local name repeats across branches, but
            // each branch has its own scope.
            String onedivideone = "cheng_chu_1_1";

            MyUtils.clickCard(mActivity, onedivideone, mImageAdIconOneMulAndDivid, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });
        } else if (id == R.id.fl_jia_jian_cheng_chu_3num_100) {
            // Same card pattern for "jia_jian_cheng_chu_3num_100".
            String onedivideone = "jia_jian_cheng_chu_3num_100";

            MyUtils.clickCard(mActivity, onedivideone, mImageAdIconHhysNoKh, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });
        } else if (id == R.id.fl_jia_jian_cheng_chu_3num_kh_100) {
            // Same card pattern for "jia_jian_cheng_chu_3num_kh_100".
            String onedivideone = "jia_jian_cheng_chu_3num_kh_100";

            MyUtils.clickCard(mActivity, onedivideone, mImageAdIconHhysHasKh, new IOnBtnClick() {
                @Override
                public void onClick(Object... objects) {
                    mActivity.setmRunnableAfterBuyVip(new Runnable() {
                        @Override
                        public void run() {
                            synclizeLockStatus();
                        }
                    });
                }
            });
        } else if (id == R.id.fl_szfj) {
            // This entry runs the unlock flow itself: it reads the lock state, builds a runnable
            // that opens SzfjActivity, and hands the state to LockUtil.unLockScene, whose mode
            // decides what happens next.
            String lockCode = "szfj";
            LockPointBean lockPointBean = LockUtil.checkUnLockStatus(lockCode);

            // The launch is wrapped in a runnable so it runs only from the success callback, never
            // before the unlock result is known.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intentSzfj = new Intent(mActivity, SzfjActivity.class);
                    startActivity(intentSzfj);
                }
            };

            LockUtil.unLockScene(mActivity, lockPointBean, new IUnlockSuccess() {
                @Override
                public void onSuccess(int mode) {
                    // 0 and 2 unlock the scene directly, 1 waits for a VIP purchase
                    if (mode == 0 || mode == 2) {

                        // Stores the unlock under the same code given to checkUnLockStatus, and
                        // does so before the launch.
                        SharedPreferencesUtil.getInstance(mActivity).setUnlock(lockCode, true);

                        // Hides only the ad badge; the VIP badge keeps its current visibility
                        // until the next synclizeLockStatus.
                        if (mImageSzfjAdIcon != null) {
                            mImageSzfjAdIcon.setVisibility(View.GONE);
                        }
                        // Opens the page in the same callback, right after the unlock is recorded.
                        runnable.run();

                    } else if (mode == 1) {
                        // Mode 1 opens nothing now; it only registers a badge re-sync for after a
                        // VIP purchase, and any other mode value does nothing.
                        mActivity.setmRunnableAfterBuyVip(new Runnable() {
                            @Override
                            public void run() {
                                synclizeLockStatus();
                            }
                        });


                    }
                }
            });

        } else if (id == R.id.fl_fhtk) {
            // Same flow as the "szfj" branch, with lock code "fhtk" and FhtkActivity as the
            // target.
            String lockCode = "fhtk";
            LockPointBean lockPointBean = LockUtil.checkUnLockStatus(lockCode);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intentFhtk = new Intent(mActivity, FhtkActivity.class);
                    startActivity(intentFhtk);
                }
            };

            LockUtil.unLockScene(mActivity, lockPointBean, new IUnlockSuccess() {
                @Override
                public void onSuccess(int mode) {
                    // Modes 0 and 2 record the "fhtk" unlock, hide its ad badge and open the page
                    // at once.
                    if (mode == 0 || mode == 2) {

                        SharedPreferencesUtil.getInstance(mActivity).setUnlock(lockCode, true);

                        if (mImageFhtkAdIcon != null) {
                            mImageFhtkAdIcon.setVisibility(View.GONE);
                        }
                        runnable.run();

                    } else if (mode == 1) {
                        // Mode 1 registers only a badge re-sync to run after a VIP purchase, and
                        // the page is not opened.
                        mActivity.setmRunnableAfterBuyVip(new Runnable() {
                            @Override
                            public void run() {
                                synclizeLockStatus();
                            }
                        });


                    }
                }
            });

        }
    }

}
