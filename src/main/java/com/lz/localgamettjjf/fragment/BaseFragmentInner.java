/*
 * Runs a page's loading in onPageVisible only once its activity is created. setUserVisibleHint and
 * onStart both go through lazyLoad, which checks isPrepared; isPrepared is set in
 * onActivityCreated and cleared in onDestroyView. Subclasses give the layout, bind views in
 * initView and load in onPageVisible.
 */
package com.lz.localgamettjjf.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for the pages inside an activity's ViewPager (error book, results): like BaseLazyFragment,
 * but any activity may host them. onPageVisible fires only while the view exists and the page is
 * marked visible.
 */
public abstract class BaseFragmentInner extends Fragment {
    public Activity mActivity;

    /**
     * Visibility hints that arrive while this is false are dropped, not queued.
     */
    private boolean isPrepared;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to getActivity when the context passed in is not itself an Activity.
        mActivity = context instanceof Activity ? (Activity) context : getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(onLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replays a hint dropped before onActivityCreated; this also runs on every restart, so
        // onPageVisible can fire again.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    private void lazyLoad() {
        if (!isPrepared) return;
        onPageVisible();
    }

    protected abstract int onLayoutRes();

    protected abstract void initView(View view);

    protected abstract void onPageVisible();
}
