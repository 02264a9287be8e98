/*
 * Shows the user's wrong answers grouped by question type, one row per type. initView queries the
 * per-type summaries on a pool thread and hands them to resetList on the UI thread, which gives
 * each recognised mtype a display name and keeps it in input order. Tapping a row's button reloads
 * that type's answers and opens PracticeActivity with them under the key errorList.
 */
package com.lz.localgamettjjf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.activity.PracticeActivity;
import com.lz.localgamettjjf.adapter.ErrorExciseByTypeAdapter;
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.bean.MyErrorExciseByTypeBean;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.utils.ThreadPoolUtils;
import com.lz.localgamettjjf.utils.db.DbService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 我的错题-按类型
 */
public class FragmentMyErrorByType extends BaseFragmentInner {
    /**
     * Backing list owned by the adapter; resetList clears and refills it in place.
     */
    private List<MyErrorExciseByTypeBean> mListData;
    private ErrorExciseByTypeAdapter mAdapter;
    /**
     * Empty-state text, shown when the query returns null or no entries.
     */
    private TextView mTextNoResult;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_error_by_type;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mListData = new ArrayList<>();
        mAdapter = new ErrorExciseByTypeAdapter(mActivity, R.layout.item_error_excise_by_type, mListData, new IOnBtnClick() {
            // Drops taps while a practice query is running; volatile because it is cleared on the
            // pool thread and read on the UI thread.
            private volatile boolean isQuery;
            @Override
            public void onClick(Object... objects) {
                // The first argument is the tapped row's mtype and must be a String or the cast
                // throws; a call with no arguments does nothing.
                if(objects != null && objects.length > 0){
                    final String mtype = (String) objects[0];
                    if(isQuery){
                        return;
                    }
                    isQuery = true;
                    ThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Only a non-empty result opens practice; either way the flag is
                            // cleared so the next tap is accepted.
                            List<MyErrorExciseBean> listMyErrorExciseBean =
                                    DbService.getInstance(mActivity).queryErrorExciseByTypeToPractice(mActivity, mtype);
                            if(listMyErrorExciseBean != null && listMyErrorExciseBean.size() > 0 ){
                                Intent intent = new Intent(mActivity, PracticeActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("errorList", (Serializable) listMyErrorExciseBean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                isQuery = false;
                            }else{
                                isQuery = false;
                            }
                        }
                    });

                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        mTextNoResult = (TextView) view.findViewById(R.id.tv_no_result);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        //获取数据，并绘制
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                final List<MyErrorExciseByTypeBean> listMyErrorExciseByTypeBean =
                        DbService.getInstance(mActivity).queryErrorExciseByType(mActivity);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resetList(listMyErrorExciseByTypeBean);
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the rows from the given type summaries in their input order. Entries whose mtype
     * matches none of the keys below are dropped, and the empty-state choice is made from the raw
     * list before that filtering, so a list made only of unrecognised types shows neither rows nor
     * the no-result text.
     */
    public void resetList(List<MyErrorExciseByTypeBean> list){
        //清空列表
        if(mListData == null || mAdapter == null){
            // If the list or adapter has not been created yet, the data is ignored.
            return;
        }
        mListData.clear();

        //放入列表
        if(list == null || list.size() < 1){
            mTextNoResult.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Hidden as soon as any rows arrive.
        mTextNoResult.setVisibility(View.GONE);
        // The name is written into the bean passed in, so the caller's objects change as well.
        for(MyErrorExciseByTypeBean bean : list){
            String mtype = bean.getMtype();
            // Each known mtype sets the display name on the bean itself and then adds it. The
            // constant is on the left of equals, so a null mtype is skipped rather than throwing.
            if("kj_jie_sf".equals(mtype)){
                bean.setName("借十法口诀表");
                mListData.add(bean);
            }else if("kj_ping_sf".equals(mtype)){
                bean.setName("平十法口诀表");
                mListData.add(bean);
            }else if("kj_po_sf".equals(mtype)){
                bean.setName("破十法口诀表");
                mListData.add(bean);
            }else if("kj_cou_sf".equals(mtype)){
                bean.setName("凑十法口诀表");
                mListData.add(bean);
            }else if("kj_jia_10".equals(mtype)){
                bean.setName("10以内加法口诀表");
                mListData.add(bean);
            }else if("kj_jian_10".equals(mtype)){
                bean.setName("10以内减法口诀表");
                mListData.add(bean);
            }else if("kj_jia_jw_20".equals(mtype)){
                bean.setName("20以内进位加法口诀表");
                mListData.add(bean);
            }else if("kj_jian_tw_20".equals(mtype)){
                bean.setName("20以内退位减法口诀表");
                mListData.add(bean);
            }else if("jia_10".equals(mtype)){
                bean.setName("10以内加法");
                mListData.add(bean);
            }else if("jian_10".equals(mtype)){
                bean.setName("10以内减法");
                mListData.add(bean);
            }else if("jia_jian_10".equals(mtype)){
                bean.setName("10以内加减混合");
                mListData.add(bean);
            }else if("jia_20".equals(mtype)){
                bean.setName("20以内加法");
                mListData.add(bean);
            }else if("jian_20".equals(mtype)){
                bean.setName("20以内减法");
                mListData.add(bean);
            }else if("jia_jian_20".equals(mtype)){
                bean.setName("20以内加减混合");
                mListData.add(bean);
            }else if("jia_3num_20".equals(mtype)){
                bean.setName("20以内3数字连加");
                mListData.add(bean);
            }else if("jian_3num_20".equals(mtype)){
                bean.setName("20以内3数字连减");
                mListData.add(bean);
            }else if("jia_jian_3num_20".equals(mtype)){
                bean.setName("20以内3数字加减");
                mListData.add(bean);
            }else if("jia_50".equals(mtype)){
                bean.setName("50以内加法");
                mListData.add(bean);
            }else if("jian_50".equals(mtype)){
                bean.setName("50以内减法");
                mListData.add(bean);
            }else if("jia_jian_50".equals(mtype)){
                bean.setName("50以内加减混合");
                mListData.add(bean);
            }else if("jia_3num_50".equals(mtype)){
                bean.setName("50以内3数字连加");
                mListData.add(bean);
            }else if("jian_3num_50".equals(mtype)){
                bean.setName("50以内3数字连减");
                mListData.add(bean);
            }else if("jia_jian_3num_50".equals(mtype)){
                bean.setName("50以内3数字加减");
                mListData.add(bean);
            }else if("jia_100".equals(mtype)){
                bean.setName("100以内加法");
                mListData.add(bean);
            }else if("jian_100".equals(mtype)){
                bean.setName("100以内减法");
                mListData.add(bean);
            }else if("jia_jian_100".equals(mtype)){
                bean.setName("100以内加减混合");
                mListData.add(bean);
            }else if("jia_3num_100".equals(mtype)){
                bean.setName("100以内3数字连加");
                mListData.add(bean);
            }else if("jian_3num_100".equals(mtype)){
                bean.setName("100以内3数字连减");
                mListData.add(bean);
            }else if("jia_jian_3num_100".equals(mtype)){
                bean.setName("100以内3数字加减");
                mListData.add(bean);
            }else if("jia_1000".equals(mtype)){
                bean.setName("1000以内加法");
                mListData.add(bean);
            }else if("jian_1000".equals(mtype)){
                bean.setName("1000以内减法");
                mListData.add(bean);
            }else if("jia_jian_1000".equals(mtype)){
                bean.setName("1000以内加减混合");
                mListData.add(bean);
            }else if("jia_3num_1000".equals(mtype)){
                bean.setName("1000以内3数字连加");
                mListData.add(bean);
            }else if("jian_3num_1000".equals(mtype)){
                bean.setName("1000以内3数字连减");
                mListData.add(bean);
            }else if("jia_jian_3num_1000".equals(mtype)){
                bean.setName("1000以内3数字加减");
                mListData.add(bean);
            }else if("cheng_1_1".equals(mtype)){
                bean.setName("九九乘法表");
                mListData.add(bean);
            }else if("cheng_1_2".equals(mtype)){
                bean.setName("一位数乘两位数");
                mListData.add(bean);
            }else if("cheng_1_3".equals(mtype)){
                bean.setName("一位数乘三位数");
                mListData.add(bean);
            }else if("cheng_2_2".equals(mtype)){
                bean.setName("两位数乘两位数");
                mListData.add(bean);
            }else if("cheng_2_3".equals(mtype)){
                bean.setName("两位数乘三位数");
                mListData.add(bean);
            }else if("chu_1_1".equals(mtype)){
                bean.setName("一位数除以一位数");
                mListData.add(bean);
            }else if("chu_2_1".equals(mtype)){
                bean.setName("两位数除以一位数");
                mListData.add(bean);
            }else if("chu_3_1".equals(mtype)){
                bean.setName("三位数除以一位数");
                mListData.add(bean);
            }else if("chu_2_2".equals(mtype)){
                bean.setName("两位数除以两位数");
                mListData.add(bean);
            }else if("chu_3_2".equals(mtype)){
                bean.setName("三位数除以两位数");
                mListData.add(bean);
            }else if("cheng_chu_1_1".equals(mtype)){
                bean.setName("一位数乘除混合");
                mListData.add(bean);
            }else if("cheng_chu_n_n".equals(mtype)){
                bean.setName("多位数乘除混合");
                mListData.add(bean);
            }else if("jia_jian_cheng_chu_3num_100".equals(mtype)){
                bean.setName("三数字混合");
                mListData.add(bean);
            }else if("jia_jian_cheng_chu_3num_kh_100".equals(mtype)){
                bean.setName("三数字混合(带括号)");
                mListData.add(bean);
            }
        }

        // Notified once after the loop, however many types passed the filter.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing refreshes when the page becomes visible; data is loaded from initView.
     */
    @Override
    protected void onPageVisible() {
    }
}
