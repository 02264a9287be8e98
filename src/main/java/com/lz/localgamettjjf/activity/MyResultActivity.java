/*
 * Shows the user's stored practice results on two swipeable pages, one for addition and
 * subtraction and one for multiplication and division. initView wires the back button, then hands
 * a database query to ThreadPoolUtils.execute, so the query runs off the UI thread. That task
 * gives each result a display name based on its mtype and sorts it into one of two lists. Back on
 * the UI thread, it builds one fragment per list, a pager adapter and a page listener that swaps
 * the two tab icons. The back button and the two tab layouts all share one CustClickListener that
 * calls onPageViewClick, and mViewpager stays null until the query has finished.
 */
package com.lz.localgamettjjf.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.PracticeResultBean;
import com.lz.localgamettjjf.fragment.BaseFragmentInner;
import com.lz.localgamettjjf.fragment.FragmentResultCCF;
import com.lz.localgamettjjf.fragment.FragmentResultJJF;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ThreadPoolUtils;
import com.lz.localgamettjjf.utils.db.DbService;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成绩
 *
 */

public class MyResultActivity extends BaseActivity {

    /**
     * Tab icons, looked up only inside the UI-thread callback; for each tab, the icon2 image goes
     * with its page being selected and the icon1 image with the other page being selected.
     */
    private ImageView mImageCCFIcon;
    private ImageView mImageJJFIcon;
    /**
     * Page fragments, created once from the sorted lists and also held in fragments, which
     * supplies the pager's pages.
     */
    private BaseFragmentInner mFragmentResultJJF;
    private BaseFragmentInner mFragmentResultCCF;
    /**
     * Null until the background query finishes and the UI-thread callback runs, so click handling
     * must check it before use.
     */
    private ViewPager mViewpager;

    /**
     * Single listener for the back button and both tab layouts; onPageViewClick tells them apart
     * by view id.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };
    /**
     * List order fixes page positions: index 0 is the addition/subtraction page and index 1 the
     * multiplication/division page. The adapter is given this same list, so its page count is this
     * list's size.
     */
    private ArrayList<BaseFragmentInner> fragments = new ArrayList<>();

    /**
     * The layout must be set before initView, since initView looks up views with findViewById.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_result);
        initView();
    }

    /**
     * 初始化view和数据
     */
    private void initView() {
        // Gives the status bar a white background and passes true to the font-color helper.
        StatusBarUtils.setStatusBarBg(this, getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);

        // The back button is wired before the query starts, so the user can leave while results
        // are still loading.
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(mClickListener);

        // Reads and groups all results on a pool thread, then posts the view setup with
        // runOnUiThread, because views may only be touched on the UI thread.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                List<PracticeResultBean> practiceResultBeans = DbService.getInstance(MyResultActivity.this).queryPracticeResult(MyResultActivity.this);
                final List<PracticeResultBean> jjfList = new ArrayList<>();
                final List<PracticeResultBean> ccfList = new ArrayList<>();
                // Each bean is sorted by mtype into exactly one list, and its stored name is
                // replaced with a display label.
                for (PracticeResultBean bean : practiceResultBeans) {
                    // Each comparison is written as literal.equals(mtype), so a null mtype matches
                    // nothing. A bean whose mtype is null or not listed gets no name and lands in
                    // neither list. Example: mtype "jia_20" is named "20以内加法" and goes to jjfList.
                    String mtype = bean.getMtype();
                    //加减法
                    if ("kj_jie_sf".equals(mtype)) {
                        bean.setName("借十法口诀表");
                        jjfList.add(bean);
                    } else if ("kj_ping_sf".equals(mtype)) {
                        bean.setName("平十法口诀表");
                        jjfList.add(bean);
                    } else if ("kj_po_sf".equals(mtype)) {
                        bean.setName("破十法口诀表");
                        jjfList.add(bean);
                    } else if ("kj_cou_sf".equals(mtype)) {
                        bean.setName("凑十法口诀表");
                        jjfList.add(bean);
                    } else if ("kj_jia_10".equals(mtype)) {
                        bean.setName("10以内加法口诀表");
                        jjfList.add(bean);
                    } else if ("kj_jian_10".equals(mtype)) {
                        bean.setName("10以内减法口诀表");
                        jjfList.add(bean);
                    } else if ("kj_jia_jw_20".equals(mtype)) {
                        bean.setName("20以内进位加法口诀表");
                        jjfList.add(bean);
                    } else if ("kj_jian_tw_20".equals(mtype)) {
                        bean.setName("20以内退位减法口诀表");
                        jjfList.add(bean);
                    } else if ("jia_10".equals(mtype)) {
                        bean.setName("10以内加法");
                        jjfList.add(bean);
                    } else if ("jian_10".equals(mtype)) {
                        bean.setName("10以内减法");
                        jjfList.add(bean);
                    } else if ("jia_jian_10".equals(mtype)) {
                        bean.setName("10以内加减混合");
                        jjfList.add(bean);
                    } else if ("jia_20".equals(mtype)) {
                        bean.setName("20以内加法");
                        jjfList.add(bean);
                    } else if ("jian_20".equals(mtype)) {
                        bean.setName("20以内减法");
                        jjfList.add(bean);
                    } else if ("jia_jian_20".equals(mtype)) {
                        bean.setName("20以内加减混合");
                        jjfList.add(bean);
                    } else if ("jia_3num_20".equals(mtype)) {
                        bean.setName("20以内3数字连加");
                        jjfList.add(bean);
                    } else if ("jian_3num_20".equals(mtype)) {
                        bean.setName("20以内3数字连减");
                        jjfList.add(bean);
                    } else if ("jia_jian_3num_20".equals(mtype)) {
                        bean.setName("20以内3数字加减");
                        jjfList.add(bean);
                    } else if ("jia_50".equals(mtype)) {
                        bean.setName("50以内加法");
                        jjfList.add(bean);
                    } else if ("jian_50".equals(mtype)) {
                        bean.setName("50以内减法");
                        jjfList.add(bean);
                    } else if ("jia_jian_50".equals(mtype)) {
                        bean.setName("50以内加减混合");
                        jjfList.add(bean);
                    } else if ("jia_3num_50".equals(mtype)) {
                        bean.setName("50以内3数字连加");
                        jjfList.add(bean);
                    } else if ("jian_3num_50".equals(mtype)) {
                        bean.setName("50以内3数字连减");
                        jjfList.add(bean);
                    } else if ("jia_jian_3num_50".equals(mtype)) {
                        bean.setName("50以内3数字加减");
                        jjfList.add(bean);
                    } else if ("jia_100".equals(mtype)) {
                        bean.setName("100以内加法");
                        jjfList.add(bean);
                    } else if ("jian_100".equals(mtype)) {
                        bean.setName("100以内减法");
                        jjfList.add(bean);
                    } else if ("jia_jian_100".equals(mtype)) {
                        bean.setName("100以内加减混合");
                        jjfList.add(bean);
                    } else if ("jia_3num_100".equals(mtype)) {
                        bean.setName("100以内3数字连加");
                        jjfList.add(bean);
                    } else if ("jian_3num_100".equals(mtype)) {
                        bean.setName("100以内3数字连减");
                        jjfList.add(bean);
                    } else if ("jia_jian_3num_100".equals(mtype)) {
                        bean.setName("100以内3数字加减");
                        jjfList.add(bean);
                    } else if ("jia_1000".equals(mtype)) {
                        bean.setName("1000以内加法");
                        jjfList.add(bean);
                    } else if ("jian_1000".equals(mtype)) {
                        bean.setName("1000以内减法");
                        jjfList.add(bean);
                    } else if ("jia_jian_1000".equals(mtype)) {
                        bean.setName("1000以内加减混合");
                        jjfList.add(bean);
                    } else if ("jia_3num_1000".equals(mtype)) {
                        bean.setName("1000以内3数字连加");
                        jjfList.add(bean);
                    } else if ("jian_3num_1000".equals(mtype)) {
                        bean.setName("1000以内3数字连减");
                        jjfList.add(bean);
                    } else if ("jia_jian_3num_1000".equals(mtype)) {
                        bean.setName("1000以内3数字加减");
                        jjfList.add(bean);
                        //乘法含除法
                    } else if ("cheng_1_1".equals(mtype)) {
                        bean.setName("九九乘法表");
                        ccfList.add(bean);
                    } else if ("cheng_1_2".equals(mtype)) {
                        bean.setName("一位数乘两位数");
                        ccfList.add(bean);
                    } else if ("cheng_1_3".equals(mtype)) {
                        bean.setName("一位数乘三位数");
                        ccfList.add(bean);
                    } else if ("cheng_2_2".equals(mtype)) {
                        bean.setName("两位数乘两位数");
                        ccfList.add(bean);
                    } else if ("cheng_2_3".equals(mtype)) {
                        bean.setName("两位数乘三位数");
                        ccfList.add(bean);
                    } else if ("chu_1_1".equals(mtype)) {
                        bean.setName("一位数除以一位数");
                        ccfList.add(bean);
                    } else if ("chu_2_1".equals(mtype)) {
                        bean.setName("两位数除以一位数");
                        ccfList.add(bean);
                    } else if ("chu_3_1".equals(mtype)) {
                        bean.setName( "三位数除以一位数");
                        ccfList.add(bean);
                    } else if ("chu_2_2".equals(mtype)) {
                        bean.setName("两位数除以两位数");
                        ccfList.add(bean);
                    } else if ("chu_3_2".equals(mtype)) {
                        bean.setName("三位数除以两位数");
                        ccfList.add(bean);
                    } else if ("cheng_chu_1_1".equals(mtype)) {
                        bean.setName("一位数乘除混合");
                        ccfList.add(bean);
                    } else if ("cheng_chu_n_n".equals(mtype)) {
                        bean.setName("多位数乘除混合");
                        ccfList.add(bean);
                    } else if ("jia_jian_cheng_chu_3num_100".equals(mtype)) {
                        bean.setName("三数字混合");
                        ccfList.add(bean);
                    } else if ("jia_jian_cheng_chu_3num_kh_100".equals(mtype)) {
                        bean.setName("三数字混合(带括号)");
                        ccfList.add(bean);
                    }
                }

                // jjfList and ccfList are final locals captured by this Runnable; by the time it
                // runs, the loop has filled them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // These views are looked up here rather than in initView, so the fields
                        // stay null until the data is ready.
                        mViewpager = findViewById(R.id.viewpager);
                        mImageJJFIcon = findViewById(R.id.iv_jjf_icon);
                        mImageCCFIcon = findViewById(R.id.iv_ccf_icon);

                        // Each fragment is given its own list.
                        mFragmentResultJJF = new FragmentResultJJF(jjfList);
                        mFragmentResultCCF = new FragmentResultCCF(ccfList);
                        // Add order sets page indexes and must match the position cases in
                        // onPageSelected and the indexes in onPageViewClick.
                        fragments.add(mFragmentResultJJF);
                        fragments.add(mFragmentResultCCF);

                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // Titles are read by page position, in parallel with fragments, so the
                        // array needs an entry for every fragment.
                        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(fragmentManager, new String[]{"加减法练习", "乘除法练习"}, fragments);
                        mViewpager.setAdapter(myPagerAdapter);
                        // With two pages the limit is 1, so the page beside the current one is
                        // kept alive and both pages stay loaded.
                        mViewpager.setOffscreenPageLimit(fragments.size() - 1);
                        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Position 0 selects the addition/subtraction icon state and
                                // position 1 the multiplication/division one; any other position
                                // leaves the icons as they are.
                                switch (position) {
                                    case 0:
                                        mImageJJFIcon.setImageResource(R.mipmap.jjf_icon2);
                                        mImageCCFIcon.setImageResource(R.mipmap.ccf_icon1);
                                        break;
                                    case 1:
                                        mImageJJFIcon.setImageResource(R.mipmap.jjf_icon1);
                                        mImageCCFIcon.setImageResource(R.mipmap.ccf_icon2);
                                        break;
                                }

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        mViewpager.addOnPageChangeListener(onPageChangeListener);
                        // The next two lines set the page-0 icon state directly, using the same
                        // images as the position-0 case of onPageSelected.
                        mViewpager.setCurrentItem(0);
                        mImageJJFIcon.setImageResource(R.mipmap.jjf_icon2);
                        mImageCCFIcon.setImageResource(R.mipmap.ccf_icon1);

                        // The tab layouts get their click listener only here, after mViewpager
                        // exists.
                        LinearLayout ll_jjf = findViewById(R.id.ll_jjf);
                        ll_jjf.setOnClickListener(mClickListener);

                        LinearLayout ll_ccf = findViewById(R.id.ll_ccf);
                        ll_ccf.setOnClickListener(mClickListener);
                    }
                });
            }
        });
    }

    /**
     * view 点击事件
     *
     * @param v
     */
    private void onPageViewClick(View v) {
        // mAntiShake comes from BaseActivity; when its check returns true, the click is dropped.
        if (mAntiShake.check(v))
            return;
        int id = v.getId();
        if (id == R.id.iv_back) {//返回键
            finish();
        } else if (id == R.id.ll_jjf) {//加减法按钮
            // Returns if the pager has not been created yet. It also skips calling setCurrentItem
            // when page 0 is already showing.
            if (mViewpager == null) return;
            if (mViewpager.getCurrentItem() == 0) return;
            mViewpager.setCurrentItem(0);
        } else if (id == R.id.ll_ccf) {//乘除法按钮
            // Same guard for page 1, the multiplication/division page.
            if (mViewpager == null) return;
            if (mViewpager.getCurrentItem() == 1) return;
            mViewpager.setCurrentItem(1);
        }
    }

    /**
     * Pager adapter over a fixed, prebuilt fragment list with parallel titles; it hands back the
     * existing fragment instances and never creates new ones.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;
        ArrayList<BaseFragmentInner> fragments;

        public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<BaseFragmentInner> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Delegates to FragmentPagerAdapter, which reuses an already added fragment for this
            // position or calls getItem to get one.
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws ArrayIndexOutOfBoundsException if position is past the end of titles.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built for this position, not a new instance.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Count follows the shared fragments list, which holds two pages once the callback has
            // run.
            return fragments.size();
        }

    }

}
