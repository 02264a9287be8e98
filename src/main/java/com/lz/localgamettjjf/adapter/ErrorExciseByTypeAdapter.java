/*
 * Shows the by-type error list as one card built from its rows. A single row is rounded on every
 * side and has 6dp margins above and below. With several rows, the first is rounded on top, the
 * last is rounded on the bottom, and middle rows are plain. Each row shows the type name and error
 * count, and its start-practice button passes the row's mtype to IOnBtnClick.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.MyErrorExciseByTypeBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnBtnClick;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ErrorExciseByTypeAdapter extends CommonAdapter<MyErrorExciseByTypeBean> {
    private IOnBtnClick iOnBtnClick;

    public ErrorExciseByTypeAdapter(Context context, int layoutId, List<MyErrorExciseByTypeBean> datas,IOnBtnClick iOnBtnClick) {
        super(context, layoutId, datas);
        this.iOnBtnClick = iOnBtnClick;
    }

    @Override
    protected void convert(ViewHolder holder, final MyErrorExciseByTypeBean myErrorExciseByTypeBean, int position) {
        FrameLayout fl = holder.getView(R.id.fl_item);
        LinearLayout ll = holder.getView(R.id.ll_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll.getLayoutParams();
        // A single row is both first and last, so it gets the all-round background, 10dp vertical
        // padding and both 6dp margins.
        if (getItemCount() == 1) {
            fl.setBackgroundResource(R.drawable.bg_chengji_item_only_one_item);
            ll.setBackgroundResource(R.drawable.bg_white_chengji);
            ll.setPadding(0,ScreenUtils.dp2px(mContext,10),0,ScreenUtils.dp2px(mContext,10));
            layoutParams.topMargin = ScreenUtils.dp2px(mContext,6);
            layoutParams.bottomMargin = ScreenUtils.dp2px(mContext,6);
        } else {
            // The first row gets only top padding and a top margin, so it joins the row below
            // without a gap.
            if (position == 0) {
                fl.setBackgroundResource(R.drawable.bg_chengji_item_top);
                ll.setBackgroundResource(R.drawable.bg_white_error_by_type_top);
                ll.setPadding(0,ScreenUtils.dp2px(mContext,10),0,0);
                layoutParams.topMargin = ScreenUtils.dp2px(mContext,6);
                layoutParams.bottomMargin = 0;
            } else if (position == getItemCount() - 1) {
                fl.setBackgroundResource(R.drawable.bg_chengji_item_bottom);
                ll.setBackgroundResource(R.drawable.bg_white_error_by_type_bottom);
                ll.setPadding(0,0,0,ScreenUtils.dp2px(mContext,10));
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = ScreenUtils.dp2px(mContext,6);
            } else {
                // Middle rows have no padding and no margins.
                fl.setBackgroundResource(R.drawable.bg_chengji_item_mid);
                // Padding and margins are reset explicitly, because a reused holder may carry
                // first- or last-row values.
                ll.setBackgroundResource(R.drawable.bg_white_error_by_type_mid);
                ll.setPadding(0,0,0,0);
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
            }
        }
        // Setting the params again makes the margin changes take effect.
        ll.setLayoutParams(layoutParams);

        TextView tvTypeName = holder.getView(R.id.tv_mtype_name);
        String name = myErrorExciseByTypeBean.getName();
        // A null or empty name shows as blank.
        tvTypeName.setText(TextUtils.isEmpty(name) ? "" : name);

        TextView tvErrorCnt = holder.getView(R.id.tv_error_cnt);
        // E.g. cnt 4 shows "错4题".
        tvErrorCnt.setText("错" + myErrorExciseByTypeBean.getCnt() + "题");

        TextView tvStartPractice = holder.getView(R.id.tv_start_practice);
        tvStartPractice.setOnClickListener(new CustClickListener() {
            private boolean canClick = true;

            @Override
            public void onViewClick(View view) {
                // The flag is cleared and restored around the synchronous callback, so it only
                // blocks clicks during the callback.
                if (!canClick) {
                    return;
                }
                canClick = false;
                if (iOnBtnClick != null) {
                    // Only the type code is passed on, not the whole bean.
                    iOnBtnClick.onClick(myErrorExciseByTypeBean.getMtype());
                }
                canClick = true;
            }
        });
    }
}
