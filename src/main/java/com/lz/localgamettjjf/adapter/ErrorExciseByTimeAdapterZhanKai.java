/*
 * Binds type-2 expand/collapse rows of the by-time error list. The last row, judged against
 * mIntListSize, gets the bottom background and a 6dp margin, as in the content delegate. The icon
 * shows mipmap ss when the item's ZhanKai bean reports expanded and xl otherwise. A click on the
 * content forwards the bean to IOnZhanKaiClick.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.MyErrorByTimeItemBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnZhanKaiClick;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ErrorExciseByTimeAdapterZhanKai implements ItemViewDelegate<MyErrorByTimeItemBean> {
    private Context mContext;
    private IOnZhanKaiClick iOnZhanKaiClick;
    /**
     * Total row count, set by the owner; while it is 0 no row gets last-row styling.
     */
    private int mIntListSize;

    public void setmIntListSize(int mIntListSize) {
        this.mIntListSize = mIntListSize;
    }

    public ErrorExciseByTimeAdapterZhanKai(Context mContext, IOnZhanKaiClick iOnZhanKaiClick) {
        this.mContext = mContext;
        this.iOnZhanKaiClick = iOnZhanKaiClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_error_excise_by_time_bottom;
    }

    @Override
    public boolean isForViewType(MyErrorByTimeItemBean item, int position) {
        // Only item type 2 is handled here.
        return item.getItemType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, final MyErrorByTimeItemBean myErrorByTimeItemBean, int position) {
        FrameLayout flItem = holder.getView(R.id.fl_item);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
        // The last row closes the card with a rounded bottom frame and 6dp bottom margin; other
        // rows use the middle frame with no margin.
        if (position == mIntListSize - 1){
            flItem.setBackgroundResource(R.drawable.bg_chengji_item_bottom);
            layoutParams.bottomMargin = ScreenUtils.dp2px(mContext,6);
        } else {
            flItem.setBackgroundResource(R.drawable.bg_chengji_item_mid);
            layoutParams.bottomMargin = 0;
        }
        // Setting the params again makes the margin change apply to a reused holder.
        llContent.setLayoutParams(layoutParams);

        // A missing ZhanKai bean is treated as collapsed.
        boolean zhanKai = false;
        MyErrorByTimeItemBean.ErrorZhanKaiBean errorZhankaiBean = myErrorByTimeItemBean.getZhanKaiBean();
        if (errorZhankaiBean != null) {
            zhanKai = errorZhankaiBean.isZhanKai();
        }
        ImageView ivZhankai = (ImageView) holder.getView(R.id.iv_zhankai);
        if (zhanKai) {
            ivZhankai.setImageResource(R.mipmap.ss);
        } else {
            ivZhankai.setImageResource(R.mipmap.xl);
        }
        // The whole content area is clickable, not just the icon; the listener gets the bean,
        // including its expand state.
        llContent.setOnClickListener(new CustClickListener() {
            private boolean canClick = true;

            @Override
            public void onViewClick(View view) {
                // The guard is cleared and restored around the synchronous callback, so it only
                // blocks clicks made during the callback.
                if (!canClick) {
                    return;
                }
                canClick = false;
                if (iOnZhanKaiClick != null) {
                    iOnZhanKaiClick.onZhanKaiClick(myErrorByTimeItemBean);
                }
                canClick = true;
            }
        });
    }
}
