/*
 * Binds type-0 header rows of the by-time error list. The row at position 0 gets the top
 * background and every other row the middle one. The row shows the date text and an error count,
 * and its start-practice button passes the whole bean to IOnPracticeClick.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.MyErrorByTimeItemBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.lz.localgamettjjf.interfac.IOnPracticeClick;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ErrorExciseByTimeAdapterTitle implements ItemViewDelegate<MyErrorByTimeItemBean> {
    private Context mContext;
    private IOnPracticeClick iOnPracticeClick;

    public ErrorExciseByTimeAdapterTitle(Context context, IOnPracticeClick iOnPracticeClick) {
        this.mContext = context;
        this.iOnPracticeClick = iOnPracticeClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_error_excise_by_time_title;
    }

    @Override
    public boolean isForViewType(MyErrorByTimeItemBean item, int position) {
        // Only item type 0 is handled here.
        return item.getItemType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, final MyErrorByTimeItemBean myErrorByTimeItemBean, int position) {
        final FrameLayout fl = holder.getView(R.id.fl_item);

        // Only the very first row opens the card with a rounded top.
        if (position == 0) {
            fl.setBackgroundResource(R.drawable.bg_chengji_item_top);
        } else {
            fl.setBackgroundResource(R.drawable.bg_chengji_item_mid);
        }


        TextView tvDtime = holder.getView(R.id.tv_dtime);
        String dtime = myErrorByTimeItemBean.getDtime();
        // A null or empty dtime shows as blank.
        tvDtime.setText(TextUtils.isEmpty(dtime) ? "" : dtime);

        TextView tvErrorCnt = holder.getView(R.id.tv_error_cnt);
        // E.g. an error count of 3 shows "错3题".
        tvErrorCnt.setText("错" + myErrorByTimeItemBean.getErrorCnt() + "题");

        TextView tvStartPractice = holder.getView(R.id.tv_start_practice);
        tvStartPractice.setOnClickListener(new CustClickListener() {
            private boolean canClick = true;

            @Override
            public void onViewClick(View view) {
                // The flag is cleared before the callback and restored right after it returns, so
                // it only blocks clicks that arrive while the callback is still running.
                if (!canClick) {
                    return;
                }
                canClick = false;
                if (iOnPracticeClick != null) {
                    iOnPracticeClick.onPracticeClick(myErrorByTimeItemBean);
                }
                canClick = true;
            }
        });
    }
}
