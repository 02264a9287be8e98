/*
 * Shows a vertical, overscrollable list of PracticeResultBean rows, or a "no result" text when the
 * list is empty. The list comes in through the constructor and is also saved in the arguments
 * bundle under "listData". If the fragment was built with the no-argument constructor, initView
 * reads the list back from there. It then hands the list to a PracticeResultAdapter and shows
 * either the list or the empty text.
 */
package com.lz.localgamettjjf.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.adapter.PracticeResultAdapter;
import com.lz.localgamettjjf.bean.PracticeResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class FragmentResultCCF extends BaseFragmentInner {
    private List<PracticeResultBean> mListData;
    private PracticeResultAdapter mAdapter;
    private TextView mTextNoResult;

    // Used by the system when it recreates the page; the list comes back from the arguments.
    public FragmentResultCCF() {
    }

    /**
     * The list is kept by reference for immediate use and also put in the bundle. The
     * (Serializable) cast throws ClassCastException for a list type that does not implement
     * Serializable; ArrayList does.
     */
    public FragmentResultCCF(List<PracticeResultBean> listData) {
        mListData = listData;
        Bundle bundle = new Bundle();
        bundle.putSerializable("listData", (Serializable) listData);
        setArguments(bundle);
    }

    @Override
    protected void onPageVisible() {

    }
    @Override
    protected int onLayoutRes() {
        return R.layout.fragment_result_ccf;
    }

    @Override
    protected void initView(View view) {

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The field is set only by the list constructor, so the arguments are the fallback. A list
        // still missing becomes an empty list, so the adapter and the size check below never see
        // null.
        if (mListData == null && getArguments() != null) {
            mListData = (List<PracticeResultBean>) getArguments().getSerializable("listData");
        }
        if (mListData == null){
            mListData = new ArrayList<>();
        }
        mAdapter = new PracticeResultAdapter(mActivity, R.layout.item_practice_result, mListData);
        recyclerView.setAdapter(mAdapter);

        mTextNoResult = (TextView) view.findViewById(R.id.tv_no_result);

        // Example: three results hide the text; zero results show it. The choice is made once
        // here, and nothing else in this class changes the text's visibility.
        if (mListData.size() > 0){
            mTextNoResult.setVisibility(View.GONE);
        }else {
            mTextNoResult.setVisibility(View.VISIBLE);
        }

        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }
}
