/*
 * Shows the user's wrong exercises in a two-page ViewPager, with page 0 grouped by time and page 1
 * grouped by type. The two header tabs switch pages, and the header icons follow the selected page
 * through the page-change listener. On every resume after the first, both lists are queried from
 * DbService on a thread pool. The results are then posted back to the main thread and passed to
 * the fragments' resetList.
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
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.bean.MyErrorExciseByTypeBean;
import com.lz.localgamettjjf.fragment.BaseFragmentInner;
import com.lz.localgamettjjf.fragment.FragmentMyErrorByTime;
import com.lz.localgamettjjf.fragment.FragmentMyErrorByType;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.utils.StatusBarUtil.StatusBarUtils;
import com.lz.localgamettjjf.utils.ThreadPoolUtils;
import com.lz.localgamettjjf.utils.db.DbService;

import java.util.ArrayList;
import java.util.List;

public class MyTotalErrorActivity extends BaseActivity {


    /**
     * Each header icon switches between two drawables to mark which page is selected: icon2 means
     * selected and icon1 means not selected.
     */
    private ImageView mImageByTimeIcon;
    private ImageView mImageByTypeIcon;
    private ViewPager mViewpager;
    /**
     * These fields are reassigned in instantiateItem to whatever fragments the pager actually
     * shows. The query runnables read them only when they run on the UI thread, so the results
     * reach the shown instances.
     */
    private FragmentMyErrorByTime mFragmentErrorByTime;
    private FragmentMyErrorByType mFragmentErrorByType;
    /**
     * Set to true at the end of initView and cleared by the first onResume. That first resume
     * skips the database reload, and only later resumes refresh both lists.
     */
    private boolean mBooleanIsFirstInPage;
    /**
     * One listener is shared by the back button and both tab headers, and every click is routed to
     * onPageViewClick.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View view) {
            onPageViewClick(view);
        }
    };
    /**
     * Passed to the adapter by reference, so the adapter's set calls change this same list. Index
     * 0 is the by-time page and index 1 the by-type page, matching the title order and the tab
     * handling.
     */
    private ArrayList<BaseFragmentInner> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_total_error);
        initView();
    }

    private void initView() {
        StatusBarUtils.setStatusBarBg(this,getResources().getDrawable(android.R.color.white));
        StatusBarUtils.setStatusBarFontColor(this, true);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(mClickListener);

        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        mImageByTimeIcon = (ImageView) findViewById(R.id.iv_by_time_icon);
        mImageByTypeIcon = (ImageView) findViewById(R.id.iv_by_type_icon);

        mFragmentErrorByTime = new FragmentMyErrorByTime();
        mFragmentErrorByType = new FragmentMyErrorByType();

        fragments.add(mFragmentErrorByTime);
        fragments.add(mFragmentErrorByType);

        FragmentManager fm = getSupportFragmentManager();
        // getPageTitle indexes this array by position, so it needs at least as many entries as
        // there are fragments.
        MyPagerAdapter adapter = new MyPagerAdapter(fm, new String[]{"按时间整理","按类型整理"},fragments);

        mViewpager.setAdapter(adapter);

        // With two fragments the limit is 1, so both pages stay attached while the user swipes.
        mViewpager.setOffscreenPageLimit(fragments.size() - 1);
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the time icon and dims the type icon; position 1 does the
                // reverse. Any other position leaves the icons unchanged.
                switch (position){
                    case 0:
                        mImageByTimeIcon.setImageResource(R.mipmap.asj_icon2);
                        mImageByTypeIcon.setImageResource(R.mipmap.alx_icon1);
                        break;

                    case 1:
                        mImageByTimeIcon.setImageResource(R.mipmap.asj_icon1);
                        mImageByTypeIcon.setImageResource(R.mipmap.alx_icon2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewpager.addOnPageChangeListener(onPageChangeListener);
        // The initial icons are set directly below rather than left to onPageSelected.
        mViewpager.setCurrentItem(0);
        mImageByTimeIcon.setImageResource(R.mipmap.asj_icon2);
        mImageByTypeIcon.setImageResource(R.mipmap.alx_icon1);

        ((LinearLayout) findViewById(R.id.ll_by_time)).setOnClickListener(mClickListener);
        ((LinearLayout) findViewById(R.id.ll_by_type)).setOnClickListener(mClickListener);

        mBooleanIsFirstInPage = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only resumes after the first reach the reload, for example when coming back to this
        // screen.
        if(!mBooleanIsFirstInPage){
            if(mViewpager != null){
                // The two queries are submitted as separate tasks, so the order in which the lists
                // refresh is not fixed.
                queryErrorExciseByTimeAndResetList();
                queryErrorExciseByTypeAndResetList();
            }
        }else {
            mBooleanIsFirstInPage = false;
        }
    }

    private void queryErrorExciseByTypeAndResetList() {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The query runs on a pool thread, and its result is applied to the fragment
                // inside runOnUiThread.
                final List<MyErrorExciseByTypeBean> myErrorExciseByTypeBeans = DbService.getInstance(MyTotalErrorActivity.this).queryErrorExciseByType(MyTotalErrorActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when this runnable runs, so the list reaches the
                        // fragment the adapter last instantiated.
                        if(mFragmentErrorByType != null){
                            mFragmentErrorByType.resetList(myErrorExciseByTypeBeans);
                        }
                    }
                });
            }
        });
    }

    private void queryErrorExciseByTimeAndResetList() {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                final List<MyErrorExciseBean> myErrorExciseBeans = DbService.getInstance(MyTotalErrorActivity.this).queryErrorExciseByTime(MyTotalErrorActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mFragmentErrorByTime != null){
                            mFragmentErrorByTime.resetList(myErrorExciseBeans);
                        }
                    }
                });
            }
        });
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = null;
        ArrayList<BaseFragmentInner> fragments;

        public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<BaseFragmentInner> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // After a recreation the pager shows the restored fragments, not the new ones, so the
            // list and the fields are pointed at what it shows.
            fragments.set(position, (BaseFragmentInner) item);
            // Any item that is not the by-time fragment is cast to the by-type one. This holds
            // because only these two fragment types are put in the list.
            if (item instanceof FragmentMyErrorByTime) {
                mFragmentErrorByTime = (FragmentMyErrorByTime) item;
            } else {
                mFragmentErrorByType = (FragmentMyErrorByType) item;
            }
            return item;
        }

        // Pages are kept alive; nothing is destroyed here.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // This returns the instance prepared in initView instead of creating one.
            // FragmentPagerAdapter calls it only when the FragmentManager holds no fragment for
            // that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void onPageViewClick(View view){
        // When the anti-shake check returns true, the click is dropped.
        if(mAntiShake.check(view)){
            return;
        }
        int id = view.getId();
        if(id == R.id.iv_back){
            finish();
        }else if(id == R.id.ll_by_time){
            if(mViewpager == null){
                return;
            }
            // Tapping the tab of the page already shown does nothing.
            if(mViewpager.getCurrentItem() == 0){
                return;
            }
            mViewpager.setCurrentItem(0);

        }else if(id == R.id.ll_by_type){
            if(mViewpager == null){
                return;
            }
            if(mViewpager.getCurrentItem() == 1){
                return;
            }
            mViewpager.setCurrentItem(1);

        }
    }
}
