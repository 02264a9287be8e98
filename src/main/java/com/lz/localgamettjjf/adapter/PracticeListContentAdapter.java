/*
 * Supplies the content-row view type of a multi-type practice list and claims only items whose
 * type is 1. Each bind fills in the title and example text and asks LockUtil for the unlock state
 * of the item's mtype to choose which lock badge to show. Row taps go to the listener given at
 * construction.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.LockPointBean;
import com.lz.localgamettjjf.bean.PracticeListItemBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.utils.LockUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PracticeListContentAdapter implements ItemViewDelegate<PracticeListItemBean> {

    private Context mContext;
    private IOnBtnClick mIOnBtnClick;

    public PracticeListContentAdapter(Context context, IOnBtnClick listener) {
        mContext = context;
        mIOnBtnClick = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        //布局ID
        return R.layout.item_practice_list_content;
    }

    @Override
    public boolean isForViewType(PracticeListItemBean item, int position) {
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, PracticeListItemBean listItemBean, int position) {
        holder.setText(R.id.tv_title, listItemBean.getTitle());
        holder.setText(R.id.tv_example, listItemBean.getExample());

        final ImageView ivAdLockIcon = holder.getView(R.id.iv_ad_icon);
        final ImageView ivVipIcon = holder.getView(R.id.iv_vip_icon);
        final String mtype = listItemBean.getMtype();

        LockPointBean pointBean = LockUtil.checkUnLockStatus(mtype);
        // Both badges are set on every bind because rows are recycled, and a badge left visible
        // from an earlier item would otherwise stay.
        if (pointBean.isUnlock()) {
            //解锁了
            ivAdLockIcon.setVisibility(View.GONE);
            ivVipIcon.setVisibility(View.GONE);
        } else {
            //没有解锁
            String locktype = pointBean.getLocktype();
            // Only the lock type string "2" shows the member badge; any other value, null
            // included, shows the ad badge.
            if ("2".equals(locktype)) {
                //会员
                ivAdLockIcon.setVisibility(View.GONE);
                ivVipIcon.setVisibility(View.VISIBLE);

            } else {
                //广告
                ivAdLockIcon.setVisibility(View.VISIBLE);
                ivVipIcon.setVisibility(View.GONE);
            }
        }

        LinearLayout ll_item = holder.getView(R.id.ll_item);
        ll_item.setOnClickListener(new CustClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener gets the mtype and the ad badge view, so it can act on the badge of
                // the tapped row; with a null listener, taps do nothing.
                if (mIOnBtnClick != null) {
                    mIOnBtnClick.onClick(mtype, ivAdLockIcon);
                }
            }
        });

    }
}
