/*
 * Shows the user's wrong answers grouped by the day they were recorded. A background database
 * query feeds resetList, which flattens the answers into date headers (type 0), two-answer rows
 * (type 1) and one expand item per day (type 2) for the shared MultiItemTypeAdapter. The first six
 * answers of a day always show; answers seven onward are held inside the expand item and become
 * rows only while that day's date is in mListHasZhanKaiDate. Toggling an expand item edits that
 * list and rebuilds everything from mListTemp, while tapping a date header reloads that day's
 * answers and opens PracticeActivity with them.
 */
package com.lz.localgamettjjf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.activity.PracticeActivity;
import com.lz.localgamettjjf.adapter.ErrorExciseByTimeAdapterContent;
import com.lz.localgamettjjf.adapter.ErrorExciseByTimeAdapterTitle;
import com.lz.localgamettjjf.adapter.ErrorExciseByTimeAdapterZhanKai;
import com.lz.localgamettjjf.bean.MyErrorByTimeItemBean;
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.interfac.IOnPracticeClick;
import com.lz.localgamettjjf.interfac.IOnZhanKaiClick;
import com.lz.localgamettjjf.utils.ThreadPoolUtils;
import com.lz.localgamettjjf.utils.db.DbService;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 我的错题-按时间排序
 */
public class FragmentMyErrorByTime extends BaseFragmentInner{
    /**
     * Flat rows the adapter draws; resetList clears and refills this same instance so the adapter
     * keeps seeing it.
     */
    private List<MyErrorByTimeItemBean> mListData;
    //记录哪些正在展开
    private List<String> mListHasZhanKaiDate;
    private MultiItemTypeAdapter<MyErrorByTimeItemBean> mAdapter;
    private ErrorExciseByTimeAdapterZhanKai mErrorExciseByTimeAdapterZhanKai;
    private ErrorExciseByTimeAdapterContent mErrorExciseByTimeAdapterContent;
    private TextView mTextNoResult;
    /**
     * Last list passed to resetList, kept so an expand toggle can redraw without querying again;
     * it stays null until the first load arrives, so toggles before that do nothing.
     */
    private List<MyErrorExciseBean> mListTemp;

    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_error_by_time;
    }

    @Override
    protected void initView(View view) {
        mListHasZhanKaiDate = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mListData = new ArrayList<>();
        // The adapter wraps mListData itself, so every redraw is a clear, a refill and a
        // notifyDataSetChanged.
        mAdapter = new MultiItemTypeAdapter<>(mActivity, mListData);
        mAdapter.addItemViewDelegate(new ErrorExciseByTimeAdapterTitle(mActivity, new IOnPracticeClick() {
            // Set while a practice query runs so repeated header taps are ignored; volatile
            // because it is cleared on the pool thread and read on the UI thread.
            private volatile boolean isQuery;
            @Override
            public void onPracticeClick(final MyErrorByTimeItemBean item) {
                if(isQuery){
                    return;
                }
                isQuery = true;
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only a non-empty result opens practice; either way the flag is cleared
                        // so the next tap is accepted.
                        List<MyErrorExciseBean> listMyErrorExciseBean =
                                DbService.getInstance(mActivity).queryErrorExciseByTimeToPractice(mActivity, item.getDtime());
                        if(listMyErrorExciseBean != null && listMyErrorExciseBean.size() > 0 ){
                            Intent intent = new Intent(mActivity, PracticeActivity.class);
                            Bundle bundle = new Bundle();
                            // PracticeActivity receives the answers under the key errorList, the
                            // same key the by-type page uses.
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
        }));
        mErrorExciseByTimeAdapterContent = new ErrorExciseByTimeAdapterContent(mActivity);
        mAdapter.addItemViewDelegate(mErrorExciseByTimeAdapterContent);
        mErrorExciseByTimeAdapterZhanKai = new ErrorExciseByTimeAdapterZhanKai(mActivity, new IOnZhanKaiClick() {
            @Override
            public void onZhanKaiClick(MyErrorByTimeItemBean item) {
                //如果传入的List为空
                if(mListTemp == null){
                    return;
                }

                String dtime = item.getDtime();
                MyErrorByTimeItemBean.ErrorZhanKaiBean zhanKaiBean =
                        item.getZhanKaiBean();
                //如果ZhanKaiBean都为空，返回。正常是不会出现这种情况
                if(zhanKaiBean == null){
                    return;
                }

                // The flag read here comes from the last rebuild, so a click flips the date's
                // membership: expanded dates are removed, collapsed ones added.
                if(zhanKaiBean.isZhanKai()){//展开时点击，应该收起
                    mListHasZhanKaiDate.remove(dtime);
                }else{
                    mListHasZhanKaiDate.add(dtime);
                }

                //重新绘制列表
                resetList(mListTemp);
            }
        });
        mAdapter.addItemViewDelegate(mErrorExciseByTimeAdapterZhanKai);
        recyclerView.setAdapter(mAdapter);
        mTextNoResult = (TextView) view.findViewById(R.id.tv_no_result);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        //获取数据，并绘制
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                final List<MyErrorExciseBean> listMyErrorExciseBean =
                        DbService.getInstance(mActivity).queryErrorExciseByTime(mActivity);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resetList(listMyErrorExciseBean);
                    }
                });
            }
        });
    }

    /**
     * 重新绘制列表
     * @param list 错题数据
     */
    public void resetList(List<MyErrorExciseBean> list){
        //临时存储
        mListTemp = list;
        //清空列表
        if(mListData == null || mAdapter == null){
            return;
        }
        // mListTemp is stored before the guard above, so even a call made before the views exist
        // keeps the data for a later toggle.
        mListData.clear();

        //放入列表
        if(list == null || list.size() < 1){
            // Empty input still clears the rows and notifies, so old rows vanish and only the
            // no-result text shows.
            mTextNoResult.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            return;
        }
        mTextNoResult.setVisibility(View.GONE);
        String dtime = "";
        MyErrorByTimeItemBean itemDate = null;
        MyErrorByTimeItemBean itemZhanKai = null;
        List<MyErrorExciseBean> listRow = null;
        List<MyErrorExciseBean> listContent = null;
        List<List<MyErrorExciseBean>> listZhanKai = null;
        int count = 0;//记录一天中的错题次数
        // Answers with the same dtime must be next to each other, since each change of dtime
        // starts a new header; dtime must also be non-null because equals is called on it.
        for (int index = 0; index < list.size(); index++) {
            MyErrorExciseBean bean = list.get(index);

            //新的一天 或 第一次
            if(!bean.getDtime().equals(dtime)){
                //将上一块的最后一个补上
                if(mListData.size() > 0){
                    // Closes off the previous day: its last entry gets the rounded bottom only if
                    // it is a plain row, so a day ending in an expand item is left unchanged.
                    MyErrorByTimeItemBean lastItem = mListData.get(mListData.size() - 1);
                    if(lastItem.getItemType() == 1){
                        lastItem.setContentNeedRound(true);
                    }
                }

                //上一天错题不超过 6 个且新日期为空时，去除新日期的展开标记
                if(count != 0 && count <= 6 && TextUtils.isEmpty(bean.getDtime()) &&
                        mListHasZhanKaiDate != null &&
                        mListHasZhanKaiDate.contains(bean.getDtime())){
                    mListHasZhanKaiDate.remove(bean.getDtime());
                }

                dtime = bean.getDtime();
                count = 0;

                //放入日期
                itemDate = new MyErrorByTimeItemBean();
                itemDate.setItemType(0);
                itemDate.setDtime(dtime);
                mListData.add(itemDate);

            }
            // count is the 1-based position of this answer within its day, and the header's count
            // is rewritten on every answer so it ends at the day's total.
            count ++;
            if(itemDate != null){
                itemDate.setErrorCnt(count);
            }

            // Example, a day with 9 answers: header(9), rows [1,2] [3,4] [5,6], then an expand
            // item holding pairs [7,8] [9]; when the day is expanded those two pairs also appear
            // as rows just above the expand item.
            if(count <= 6){
                // An odd count opens a new two-slot row, and the even answer after it lands in the
                // same listRow.
                if(count%2 != 0){//奇数
                    MyErrorByTimeItemBean itemRow = new MyErrorByTimeItemBean();
                    itemRow.setDtime(dtime);
                    itemRow.setItemType(1);
                    listRow = new ArrayList<>();
                    itemRow.setList(listRow);
                    //最后一个 或 倒数第二个
                    if(index == (list.size() - 1) || index == (list.size() - 2)){
                        itemRow.setContentNeedRound(true);
                    }
                    mListData.add(itemRow);
                }

                //放入两列
                if(listRow != null){
                    listRow.add(bean);
                }
            }else{
                //处理展开
                if(count == 7){
                    itemZhanKai = new MyErrorByTimeItemBean();
                    itemZhanKai.setDtime(dtime);

                    MyErrorByTimeItemBean.ErrorZhanKaiBean zhanKaiBean =
                            new MyErrorByTimeItemBean.ErrorZhanKaiBean();
                    //是否展开
                    if(mListHasZhanKaiDate != null && mListHasZhanKaiDate.contains(dtime)){
                        zhanKaiBean.setZhanKai(true);
                    }else{
                        zhanKaiBean.setZhanKai(false);
                    }
                    listZhanKai = new ArrayList<>();
                    zhanKaiBean.setZhanKaiList(listZhanKai);
                    itemZhanKai.setZhanKaiBean(zhanKaiBean);
                    itemZhanKai.setItemType(2);
                    mListData.add(itemZhanKai);
                }

                if(count%2 != 0){//奇数
                    listContent = new ArrayList<>();
                    if(listZhanKai != null){
                        listZhanKai.add(listContent);
                    }

                    //数据
                    if(itemZhanKai != null && itemZhanKai.getZhanKaiBean() != null &&
                            itemZhanKai.getZhanKaiBean().isZhanKai()){
                        // Inserting at size - 1 places each new row just before the expand item,
                        // keeping rows in answer order with the expand item below them.
                        MyErrorByTimeItemBean itemContent = new MyErrorByTimeItemBean();
                        itemContent.setDtime(dtime);
                        itemContent.setItemType(1);
                        itemContent.setList(listContent);
                        //在倒数第一个补上
                        mListData.add(mListData.size() - 1, itemContent);
                    }


                }

                //放入两列
                if(listContent != null){
                    // listContent is also held in the expand item's list, so the hidden pair is
                    // filled whether or not a visible row shares it.
                    listContent.add(bean);
                }
            }
        }

        //通知关于数据放入列表的信息
        mErrorExciseByTimeAdapterZhanKai.setmIntListSize(mListData.size());
        mErrorExciseByTimeAdapterContent.setmIntListSize(mListData.size());

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing reloads when the page becomes visible; data is loaded from initView.
     */
    @Override
    protected void onPageVisible() {
    }
}
