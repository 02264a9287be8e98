/*
 * Binds one row of the practice results list: category name, total attempts, right answers and the
 * percentage right. The rows are styled as one group. The background picks the top, middle, bottom
 * or single-item shape from the row position and the item count, and only the first row gets extra
 * top margin.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.PracticeResultBean;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PracticeResultAdapter extends CommonAdapter<PracticeResultBean> {
    public PracticeResultAdapter(Context context, int layoutId, List<PracticeResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PracticeResultBean bean, int position) {
        FrameLayout flItem = holder.getView(R.id.fl_item);
        int itemCount = getItemCount();
        // With three rows, position 0 gets the top shape, 1 the middle and 2 the bottom; a single
        // row uses the only-one shape instead.
        if (itemCount == 1) {
            //只有一个
            flItem.setBackgroundResource(R.drawable.bg_chengji_item_only_one_item);
        } else {
            if (position == 0) {
                //顶部
                flItem.setBackgroundResource(R.drawable.bg_chengji_item_top);

            } else if (position == (itemCount - 1)) {
                //底部
                flItem.setBackgroundResource(R.drawable.bg_chengji_item_bottom);
            } else {
                flItem.setBackgroundResource(R.drawable.bg_chengji_item_mid);
            }

        }
        LinearLayout llContent = holder.getView(R.id.ll_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
        // Other rows get a margin of 0 explicitly, because a recycled view may still carry the 6dp
        // from an earlier first row.
        if (position == 0) {
            layoutParams.topMargin = ScreenUtils.dp2px(mContext, 6);
        } else {
            layoutParams.topMargin = 0;
        }
        llContent.setLayoutParams(layoutParams);


        TextView tvMtypeName = holder.getView(R.id.tv_mtype_name);
        String name = bean.getName();
        name = TextUtils.isEmpty(name) ? "" : name;
        tvMtypeName.setText(name);
        int errorCnt = bean.getErrorCnt();
        int rightCnt = bean.getRightCnt();
        // Attempts are wrong plus right answers, so 1 wrong and 2 right give 3.
        int practiceCnt = errorCnt + rightCnt;
        ((TextView) holder.getView(R.id.tv_practice_cnt)).setText(practiceCnt + "");
        ((TextView) holder.getView(R.id.tv_right_cnt)).setText(rightCnt + "");
        TextView tvRightPercent = holder.getView(R.id.tv_right_percent);
        // With no attempts, the text is set to 0% directly instead of dividing by zero.
        if (practiceCnt == 0) {
            tvRightPercent.setText("0%");
        } else {
            // The percentage is cut off, not rounded: 2 right out of 3 gives 66.66 and shows 66%.
            int currentPer = (int) (rightCnt * 1.0f / practiceCnt * 100);
            tvRightPercent.setText(currentPer + "%");

        }


    }

}
