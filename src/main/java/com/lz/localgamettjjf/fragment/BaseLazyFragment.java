/*
 * Lets each tab hosted by IndexActivity defer its page work until it is both shown to the user and
 * attached to a created activity. setUserVisibleHint(true) calls lazyLoad, which passes to the
 * subclass's onPageVisible only after onActivityCreated has set isPrepared. onStart re-sends the
 * hint so a fragment that was already visible when it started still gets onPageVisible.
 * onDestroyView clears the flag, so a rebuilt view must pass onActivityCreated again. Subclasses
 * give the layout and initView, which runs after mGson and mAntiShake exist.
 */
package com.lz.localgamettjjf.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.utils.ShakeUtils.AntiShake;

public abstract class BaseLazyFragment extends Fragment {
    public IndexActivity mActivity;
    public Gson mGson;
    public AntiShake mAntiShake;

    private boolean isPrepared;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(onLayoutRes(), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any activity other than IndexActivity.
        mActivity = (IndexActivity) getActivity();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGson=new Gson();
        mAntiShake=new AntiShake();
        initView(view);
    }

    protected abstract int onLayoutRes();
    protected abstract void initView(View view);
    public void onInPageVisible(){
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetState();
    }
    private void lazyLoad(){
        // Hints that arrive before onActivityCreated, or after onDestroyView, do nothing.
        if(!isPrepared) return;
        onPageVisible();
    }
    protected abstract void onPageVisible();
    private void resetState(){
        isPrepared=false;
    }
}
