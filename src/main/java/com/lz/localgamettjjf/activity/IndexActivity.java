/*
 * Hosts the main screen: a ViewPager that cannot be swiped, switched by three bottom tabs whose
 * positions are the MENU_ constants. On create and on each resume it repeats three requests until
 * each succeeds. These register a user id when none is saved, fetch the start-up config (lock
 * points, statistic points, share text and pay-confirm switch) and fetch the scene list of
 * TiliBean. Each request has its own in-flight flag, so the onCreate call and the onResume that
 * follows it do not send a request twice. Fragments read the cached results through the public
 * getters and store their WeChat login, payment and after-purchase callbacks here. Of those, only
 * the after-purchase one is run here, from onActivityResult.
 */
package com.lz.localgamettjjf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.Config;
import com.lz.localgamettjjf.bean.LockPointBean;
import com.lz.localgamettjjf.bean.StartAppConfigBean;
import com.lz.localgamettjjf.bean.TiliBean;
import com.lz.localgamettjjf.bean.TjPointBean;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.bean.UserAccountBean;
import com.lz.localgamettjjf.fragment.FragmentIndex;
import com.lz.localgamettjjf.fragment.FragmentMine;
import com.lz.localgamettjjf.fragment.FragmentTiJi;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnPaySuccess;
import com.lz.localgamettjjf.interfac.IOnWxLoginOrBind;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 首页：启动页，底部三个菜单（首页 / 题集 / 我的）切换ViewPager中的三个Fragment。
 * 启动时取用户id、启动配置(appConfig)和场景配置(sceneConfig)，并保存微信登录、支付和购买VIP后的回调。
 */
public class IndexActivity extends BaseActivity {
    /**
     * These values are ViewPager positions and also indexes into mTextTabs and mViewTabLines.
     * Their order must match the layout's tab order and IndexPagerAdapter.getItem.
     */
    public static final int MENU_INDEX = 0;
    public static final int MENU_TIJI = 1;
    public static final int MENU_MINE = 2;

    private NoScrollViewPager mViewPager;
    private TextView[] mTextTabs;
    private View[] mViewTabLines;
    /**
     * onPageSelected reads the old value before overwriting it, which tells it when the user
     * leaves the home page.
     */
    private int mIntCurrentMenu = MENU_INDEX;

    /**
     * Set in IndexPagerAdapter.instantiateItem rather than getItem, so after recreation they point
     * at the fragments the FragmentManager restored.
     */
    private FragmentIndex mFragmentIndex;
    private FragmentMine mFragmentMine;

    /**
     * Stays null until a reply with status 0 arrives. onResume treats null as the signal to fetch
     * again.
     */
    private StartAppConfigBean mStartAppConfigBean;
    private List<TiliBean> mListTili;
    /**
     * In-flight flags, one per request, cleared by both the success and failure callbacks.
     */
    private boolean mBooleanConfigLoading;
    private boolean mBooleanSceneConfigLoading;
    private boolean mBooleanUserLoading;
    /**
     * Holds the URL-encoded text built by buildShareInfo, and stays empty until the config
     * arrives.
     */
    private String mStringShareInfo = "";
    private String mStringShow_pay_confirm;

    private Runnable mRunnableAfterBuyVip;
    private IOnWxLoginOrBind iOnWxLoginOrBind;
    private IOnPaySuccess iOnPaySuccess;
    // onStart后Fragment自己会重放可见事件，此时onResume不必再通知首页
    private boolean mBooleanStartedSinceResume;

    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarFontColor(this, true);
        initView();
        if (savedInstanceState == null) {
            // 冷启动：开屏页盖在首页之上，播放完广告后自行关闭
            startActivity(new Intent(this, SplashActivity.class));
            // With no transition animation, the splash covers the home screen at once.
            overridePendingTransition(0, 0);
        }
        checkUserId();
        getAppConfig();
        getSceneConfig();
    }

    private void initView() {
        mViewPager = findViewById(R.id.vp_index);
        mTextTabs = new TextView[]{findViewById(R.id.tv_tab_index), findViewById(R.id.tv_tab_tiji), findViewById(R.id.tv_tab_mine)};
        mViewTabLines = new View[]{findViewById(R.id.view_tab_index), findViewById(R.id.view_tab_tiji), findViewById(R.id.view_tab_mine)};
        findViewById(R.id.ll_tab_index).setOnClickListener(mClickListener);
        findViewById(R.id.ll_tab_tiji).setOnClickListener(mClickListener);
        findViewById(R.id.ll_tab_mine).setOnClickListener(mClickListener);
        // 三个页面都保留，切换时不销毁视图
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new IndexPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The banner is cancelled only when moving from the home page to another page,
                // judged by the old mIntCurrentMenu before it is overwritten.
                if (mIntCurrentMenu == MENU_INDEX && position != MENU_INDEX && mFragmentIndex != null) {
                    mFragmentIndex.cancleBanner();
                }
                mIntCurrentMenu = position;
                updateTabs();
            }
        });
        // Paints the starting selection, because onPageSelected does not fire for the page shown
        // when the adapter is first set.
        updateTabs();
    }

    private void onPageViewClick(View v) {
        if (mAntiShake.check(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_tab_index) {
            selectMenu(MENU_INDEX);
        } else if (id == R.id.ll_tab_tiji) {
            selectMenu(MENU_TIJI);
        } else if (id == R.id.ll_tab_mine) {
            selectMenu(MENU_MINE);
        }
    }

    /**
     * 切换到指定菜单（MENU_INDEX / MENU_TIJI / MENU_MINE），其他值忽略。
     */
    public void selectMenu(int menu) {
        // Values out of range, or a call before initView has set up the pager, do nothing.
        if (menu < MENU_INDEX || menu > MENU_MINE || mViewPager == null) {
            return;
        }
        // false jumps without the scroll animation. The page change listener then updates
        // mIntCurrentMenu and the tabs.
        mViewPager.setCurrentItem(menu, false);
    }

    private void updateTabs() {
        for (int i = 0; i < mTextTabs.length; i++) {
            boolean selected = i == mIntCurrentMenu;
            // The selected tab gets the first color and fake bold, and the others get the second
            // color. Only the selected underline is visible, and INVISIBLE keeps the space of the
            // rest.
            mTextTabs[i].setTextColor(selected ? 0xFFFF7A2F : 0xFF999999);
            mTextTabs[i].getPaint().setFakeBoldText(selected);
            // Changing the paint's fake-bold flag does not redraw the view by itself, so the tab
            // is invalidated.
            mTextTabs[i].invalidate();
            mViewTabLines[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tells the next onResume that this resume follows a start, meaning the activity was new
        // or had been stopped.
        mBooleanStartedSinceResume = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 启动时网络失败的请求在回到首页时再试
        checkUserId();
        // Only a config that never arrived is fetched again. A cached one is kept for the life of
        // the activity.
        if (mStartAppConfigBean == null) {
            getAppConfig();
        }
        if (mListTili == null) {
            getSceneConfig();
        }
        // Read and clear the flag. After a full start the fragment replays visibility itself, so
        // the home page is told here only when the activity was paused but not stopped.
        boolean started = mBooleanStartedSinceResume;
        mBooleanStartedSinceResume = false;
        if (!started && mIntCurrentMenu == MENU_INDEX && isPageReady(mFragmentIndex)) {
            mFragmentIndex.onPageResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner stops whenever the screen pauses, whichever page is selected.
        if (mFragmentIndex != null) {
            mFragmentIndex.cancleBanner();
        }
    }

    private boolean isPageReady(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getView() != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled request codes read extras, so a result without data is ignored.
        if (data == null) {
            return;
        }
        // Fragment发起的请求码高16位是Fragment序号，这里只看低16位
        int code = requestCode & 0xffff;
        if (code == Config.TAG_BUY_VIP && resultCode == RESULT_OK) {
            // The runnable is taken out and the field cleared before it runs. It therefore
            // executes at most once and can register a new one for the next purchase.
            if (data.getBooleanExtra("paysuccess", false) && mRunnableAfterBuyVip != null) {
                Runnable runnable = mRunnableAfterBuyVip;
                mRunnableAfterBuyVip = null;
                runnable.run();
            }
        } else if (code == Config.TAG_UNREGISTER && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("zhuxiao_status", false)) {
                if (mFragmentMine != null) {
                    // The mine page resets its state before a new user id is requested.
                    mFragmentMine.onZhuXiaoSuccess();
                }
                // 注销后本地数据已清空，重新取一个用户id
                checkUserId();
            }
        }
    }

    /**
     * 本机没有用户id时向服务器注册一个并保存。
     */
    private void checkUserId() {
        // Nothing is sent while a registration is pending or once an id is saved, so the repeated
        // onResume calls stop after the first success.
        if (mBooleanUserLoading || !TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getUserid())) {
            return;
        }
        mBooleanUserLoading = true;
        HashMap<String, String> params = new HashMap<>();
        // The params are empty, so the server assigns the id. CommonWebView later appends the
        // saved id to server pages.
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.USER_REGISTER, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                mBooleanUserLoading = false;
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                UserAccountBean userAccountBean = mGson.fromJson(result, UserAccountBean.class);
                // Only a status-0 reply with a non-empty id is saved. Otherwise the next onResume
                // tries again.
                if (userAccountBean != null && userAccountBean.getStatus() == 0 && !TextUtils.isEmpty(userAccountBean.getUserid())) {
                    SharedPreferencesUtil.getInstance(IndexActivity.this).setUserid(userAccountBean.getUserid());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                mBooleanUserLoading = false;
            }
        });
    }

    /**
     * 启动配置：锁点、统计点、分享文案、支付确认开关。
     */
    private void getAppConfig() {
        if (mBooleanConfigLoading) {
            return;
        }
        mBooleanConfigLoading = true;
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.STARTAPP_CONFIG, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Cleared first, so an empty, unreadable or non-zero reply still allows the retry
                // from onResume.
                mBooleanConfigLoading = false;
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                StartAppConfigBean bean = mGson.fromJson(result, StartAppConfigBean.class);
                if (bean == null || bean.getStatus() != 0) {
                    return;
                }
                // Fields are replaced only on a good reply, so a bad one leaves earlier values
                // untouched.
                mStartAppConfigBean = bean;
                mStringShow_pay_confirm = bean.getShow_pay_confirm();
                mStringShareInfo = buildShareInfo(bean.getShare_text(), bean.getShare_url());
                if (!TextUtils.isEmpty(bean.getShare_url())) {
                    // An empty share_url leaves any previously saved one in place.
                    SharedPreferencesUtil.getInstance(IndexActivity.this).setShareUrl(bean.getShare_url());
                }
                // 锁点到了之后刷新首页的解锁角标
                if (mIntCurrentMenu == MENU_INDEX && isPageReady(mFragmentIndex)) {
                    mFragmentIndex.onPageResume();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                mBooleanConfigLoading = false;
            }
        });
    }

    /**
     * 分享内容：分享文案（服务器给的是URL编码）后接分享链接，整体再做URL编码，ActivityShare解码一次后复制。
     */
    private String buildShareInfo(String shareText, String shareUrl) {
        String text = "";
        if (!TextUtils.isEmpty(shareText)) {
            try {
                // A malformed escape makes decode throw, and the raw text is then used as it is.
                text = URLDecoder.decode(shareText, "UTF-8");
            } catch (Exception e) {
                text = shareText;
            }
        }
        // The url goes on a new line unless the text already contains it, so the link is never
        // doubled.
        if (!TextUtils.isEmpty(shareUrl) && !text.contains(shareUrl)) {
            text = TextUtils.isEmpty(text) ? shareUrl : text + "\n" + shareUrl;
        }
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Example: shareText "a%2Bb" decodes to "a+b", and shareUrl "u" is not in it, so the text
        // is "a+b\nu", which encodes to "a%2Bb%0Au".
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 场景配置（体力）：应答的items是TiliBean数组。
     */
    private void getSceneConfig() {
        if (mBooleanSceneConfigLoading) {
            return;
        }
        mBooleanSceneConfigLoading = true;
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().postFormRequest(this, UrlFianl.SCENE_LOGIN, params, "", new HttpUtil.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Cleared before parsing, so a reply whose status field is missing or whose JSON
                // throws cannot block later fetches.
                mBooleanSceneConfigLoading = false;
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                JsonObject object = JsonParser.parseString(result).getAsJsonObject();
                // A non-zero status or missing items leaves mListTili null, so onResume fetches
                // again.
                if (object.get("status").getAsInt() != 0 || !object.has("items")) {
                    return;
                }
                // The TypeToken keeps the list's element type at runtime, so Gson builds TiliBean
                // objects.
                mListTili = mGson.fromJson(object.get("items"), new TypeToken<List<TiliBean>>() {
                }.getType());
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                mBooleanSceneConfigLoading = false;
            }
        });
    }

    public boolean isCanVercheck() {
        // True until this process's first version check has started, because it reads
        // BaseActivity's static flags.
        return !isVersionCheckDone();
    }

    /**
     * 该场景的锁点配置；场景没有上锁（或配置未取到）时返回null。
     */
    public LockPointBean getUnLockBean(String scene) {
        if (TextUtils.isEmpty(scene) || mStartAppConfigBean == null || mStartAppConfigBean.getLocked_points() == null) {
            return null;
        }
        for (LockPointBean bean : mStartAppConfigBean.getLocked_points()) {
            // The first entry for the scene that has a non-empty locktype wins. Entries with an
            // empty locktype do not lock the scene.
            if (bean != null && scene.equals(bean.getScene()) && !TextUtils.isEmpty(bean.getLocktype())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 路径对应的点击统计点，没有时返回null。
     */
    public TjPointBean getTjPointBnea(String path) {
        if (TextUtils.isEmpty(path) || mStartAppConfigBean == null || mStartAppConfigBean.getTj_points() == null) {
            return null;
        }
        for (TjPointBean bean : mStartAppConfigBean.getTj_points()) {
            // Matching is exact and case-sensitive, and the first match is returned.
            if (bean != null && path.equals(bean.getTjpath())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 体力场景配置，场景配置里没有该场景时返回null。
     */
    public TiliBean getTiliBean(String scene) {
        if (TextUtils.isEmpty(scene) || mListTili == null) {
            return null;
        }
        for (TiliBean bean : mListTili) {
            if (bean != null && scene.equals(bean.getScene())) {
                return bean;
            }
        }
        return null;
    }

    public String getmStringShareInfo() {
        // Never returns null, so callers can use the result directly.
        return mStringShareInfo == null ? "" : mStringShareInfo;
    }

    public String getmStringShow_pay_confirm() {
        return mStringShow_pay_confirm;
    }

    /**
     * 购买VIP成功（请求码10001返回paysuccess）后执行一次；传null取消。
     */
    public void setmRunnableAfterBuyVip(Runnable mRunnableAfterBuyVip) {
        // A new call replaces any pending runnable, so only the latest one runs after a purchase.
        this.mRunnableAfterBuyVip = mRunnableAfterBuyVip;
    }

    public IOnWxLoginOrBind getiOnWxLoginOrBind() {
        return iOnWxLoginOrBind;
    }

    public void setiOnWxLoginOrBind(IOnWxLoginOrBind iOnWxLoginOrBind) {
        this.iOnWxLoginOrBind = iOnWxLoginOrBind;
    }

    public IOnPaySuccess getiOnPaySuccess() {
        return iOnPaySuccess;
    }

    public void setiOnPaySuccess(IOnPaySuccess iOnPaySuccess) {
        this.iOnPaySuccess = iOnPaySuccess;
    }

    private class IndexPagerAdapter extends FragmentPagerAdapter {

        IndexPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 1 and 2 give FragmentTiJi and FragmentMine. Every other position, 0
            // included, gives FragmentIndex.
            if (position == MENU_TIJI) {
                return new FragmentTiJi();
            } else if (position == MENU_MINE) {
                return new FragmentMine();
            }
            return new FragmentIndex();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 页面重建时FragmentManager会复用旧的Fragment，这里记住真正显示的那个
            Object item = super.instantiateItem(container, position);
            // Only FragmentIndex and FragmentMine are kept, because those are the ones this
            // activity calls into.
            if (item instanceof FragmentIndex) {
                mFragmentIndex = (FragmentIndex) item;
            } else if (item instanceof FragmentMine) {
                mFragmentMine = (FragmentMine) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Must match the three MENU_ constants and the length of the tab arrays.
            return 3;
        }
    }

    /**
     * 不能手势滑动的ViewPager：页面只由底部菜单切换，首页卡片的左右滑动不被抢走。
     */
    public static class NoScrollViewPager extends ViewPager {

        public NoScrollViewPager(Context context) {
            super(context);
        }

        public NoScrollViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning false from both touch methods means swipes never change the page, while
            // setCurrentItem from selectMenu still does.
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
