/*
 * Base click listener that records each accepted click for tap statistics before passing it to the
 * subclass. onClick asks interceptViewClick first, and only when it returns false does it upload
 * and then call onViewClick, so an intercepted click is neither counted nor handled. The upload
 * looks up an entry in the running IndexActivity using a path built from the view's activity name
 * and its place in the view tree, then posts the matching tjid as an addTapTj form. If any piece
 * is missing, the upload is skipped without affecting the click.
 */
package com.lz.localgamettjjf.interfac;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.bean.TjPointBean;
import com.lz.localgamettjjf.bean.UrlFianl;
import com.lz.localgamettjjf.utils.AppManager;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;

import java.util.HashMap;

public abstract class CustClickListener implements View.OnClickListener {
    
    @Override
    public void onClick(View v) {
        if (!interceptViewClick(v)) {
            uploadTj(v);
            onViewClick(v);
        }
    }
    
    /**
     * Needs an IndexActivity registered in AppManager. The key must equal what IndexActivity
     * stores, so changing class names or sibling order in a layout changes the key.
     */
    private void uploadTj(View v) {
        Context context = v.getContext();
        if (context == null) {
            return;
        }
        Activity activity = AppManager.getInstance().getActivity(IndexActivity.class);
        if (activity == null) {
            return;
        }
        IndexActivity indexActivity = (IndexActivity) activity;
        String viewPath = getViewPath(v);
        TjPointBean tjPointBnea = indexActivity.getTjPointBnea(viewPath);
        if (tjPointBnea == null) {
            return;
        }
        String tjid = tjPointBnea.getTjid();
        if (TextUtils.isEmpty(tjid)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "addTapTj");
        map.put("tapid", tjid);
        HttpUtil.getInstance().postFormRequest(context, UrlFianl.TONGJI, map, "", null);
    }
    
    //获取View的全局位置
    private String getViewPath(View v) {
        Activity activity = getActivity(v);
        if (activity == null) {
            // There is no Activity in the context chain, so the lookup is made with an empty key.
            return "";
        }
        String activityName = activity.getClass().getSimpleName();
        return activityName + ":" + getViewTreePath(v);
    }
    
    //获取view的Activity
    private Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
    
    //获取view的全局位置
    private String getViewTreePath(View v) {
        StringBuilder sb = new StringBuilder();
        ViewParent parent = v.getParent();
        View child = v;
        // Walks upward, prepending one "/Class[index]" segment per level, and stops at the child
        // of android.R.id.content, which is prepended with no slash or index. Example: for the
        // second TextView inside a LinearLayout used as the content view, the result is
        // "LinearLayout/TextView[1]". If content is never reached, the loop ends once a parent is
        // not a ViewGroup.
        while (parent != null && parent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) parent;
            View parentView = (View) child.getParent();
            if (parentView.getId() == android.R.id.content) {
                sb.insert(0, child.getClass().getSimpleName());
                break;
            }
            int childIndex = getChildIndex(vp, child);
            sb.insert(0, "/" + child.getClass().getSimpleName() + "[" + (childIndex == -1 ? "-" : childIndex) + "]");
            parent = vp.getParent();
            child = vp;
        }
        return sb.toString();
    }
    
    //获取view在父容器中的位置索引
    private int getChildIndex(ViewGroup vp, View child) {
        if (vp == null || child == null) {
            return -1;
        }
        int index = 0;
        // The index counts only siblings with the same class name. For children TextView, Button,
        // TextView, the second TextView gets 1 and the Button gets 0.
        final String childClazz = child.getClass().getName();
        for (int i = 0; i < vp.getChildCount(); i++) {
            View childAt = vp.getChildAt(i);
            String childAtClazz = childAt.getClass().getName();
            if (childAtClazz.equals(childClazz)) {
                if (childAt == child) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }
    
    protected abstract void onViewClick(View v);
    
    //拦截View点击事件
    protected boolean interceptViewClick(View view) {
        return false;
    }
}
