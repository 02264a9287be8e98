/*
 * Binds type-1 content rows in the multi-type by-time error list. Each row's frame and content
 * backgrounds, and its bottom margin, depend on whether it is the last row (compared with
 * mIntListSize) or is flagged for a rounded bottom. The row shows at most the first two entries of
 * the item's list, one per text view; each is the question text followed by the answer in a
 * #ff7678 font tag, with bz in parentheses when it is not empty, and is rendered by Html.fromHtml.
 * Entries after the second are not shown.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.MyErrorByTimeItemBean;
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ErrorExciseByTimeAdapterContent implements ItemViewDelegate<MyErrorByTimeItemBean> {
    private Context mContext;
    /**
     * Total row count of the list; the owner must set it before binding, because while it is 0 no
     * position matches the last-row check.
     */
    private int mIntListSize;

    public void setmIntListSize(int mIntListSize) {
        this.mIntListSize = mIntListSize;
    }

    public ErrorExciseByTimeAdapterContent(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_error_excise_by_time_content;
    }

    @Override
    public boolean isForViewType(MyErrorByTimeItemBean item, int position) {
        // Only item type 1 is handled here; types 0 and 2 belong to the title and ZhanKai
        // delegates.
        return item.getItemType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, MyErrorByTimeItemBean item, final int position) {
        FrameLayout fl = holder.getView(R.id.fl_item);
        LinearLayout ll = holder.getView(R.id.ll_content);
        boolean contentNeedRound = item.isContentNeedRound();
        FrameLayout.LayoutParams llLayoutParams = (FrameLayout.LayoutParams) ll.getLayoutParams();
        // The last row gets bottom-rounded backgrounds and a 6dp bottom margin that closes the
        // card.
        if (position == mIntListSize - 1){
            ll.setBackgroundResource(R.drawable.bg_white_error_by_type_bottom);
            fl.setBackgroundResource(R.drawable.bg_chengji_item_bottom);
            llLayoutParams.bottomMargin = ScreenUtils.dp2px(mContext,6);
        } else {
            // A row that ends a group rounds its white content but keeps the middle frame and no
            // margin.
            if (contentNeedRound) {
                ll.setBackgroundResource(R.drawable.bg_white_error_by_type_bottom);
                fl.setBackgroundResource(R.drawable.bg_chengji_item_mid);
                llLayoutParams.bottomMargin = ScreenUtils.dp2px(mContext,0);
            } else {
                ll.setBackgroundResource(R.drawable.bg_white_error_by_type_mid);
                fl.setBackgroundResource(R.drawable.bg_chengji_item_mid);
                llLayoutParams.bottomMargin = 0;
            }
        }
        // Setting the params again makes the margin change take effect on a reused holder.
        ll.setLayoutParams(llLayoutParams);
        final TextView tvTmstr1 = holder.getView(R.id.tv_tmstr1);
        final TextView tvTmstr2 = holder.getView(R.id.tv_tmstr2);
        List<MyErrorExciseBean> listBean = item.getList();
        // A null or empty list falls to the else branch, which clears both views.
        if (listBean != null && listBean.size() > 0) {
            if (listBean.size() == 1) {
                MyErrorExciseBean exciseBean = listBean.get(0);
                String tmstr = exciseBean.getTmstr();
                String answer = exciseBean.getAnswer();
                String bz = exciseBean.getBz();
                // E.g. answer "5" and bz "x" give a single font tag wrapping "5(x)"; an empty bz
                // gives just "5".
                String answerHtml = TextUtils.isEmpty(bz) ? ("<font color=\"#ff7678\">" + answer + "</font>"): ("<font color=\"#ff7678\">" + answer + "(" + bz + ")" + "</font>");
                String str = tmstr + answerHtml;
                Spanned spanned = Html.fromHtml(str);
                tvTmstr1.setText(spanned);
                // Holders are reused, so the second view is cleared when only one entry exists.
                tvTmstr2.setText("");
            } else if (listBean.size() > 1) {
                //1st
                MyErrorExciseBean exciseBean = listBean.get(0);
                String tmstr = exciseBean.getTmstr();
                String answer = exciseBean.getAnswer();
                String bz = exciseBean.getBz();
                String answerHtml = TextUtils.isEmpty(bz) ? ("<font color=\"#ff7678\">" + answer + "</font>") : ("<font color=\"#ff7678\">" + answer + "(" + bz + ")" + "</font>");
                String str = tmstr + answerHtml;
                Spanned spanned = Html.fromHtml(str);
                tvTmstr1.setText(spanned);
                //2nd
                MyErrorExciseBean exciseBeanRight = listBean.get(1);
                String tmstrRight = exciseBeanRight.getTmstr();
                String answerRight = exciseBeanRight.getAnswer();
                String bzRight = exciseBeanRight.getBz();
                String answerHtmlRight = TextUtils.isEmpty(bzRight) ? ("<font color=\"#ff7678\">" + answerRight + "</font>") : ("<font color=\"#ff7678\">" + answerRight + "(" + bzRight + ")" + "</font>");
                String strRight = tmstrRight + answerHtmlRight;
                Spanned spannedRight = Html.fromHtml(strRight);
                tvTmstr2.setText(spannedRight);
            }
        } else {
            // Both views are cleared so stale text from a reused holder does not remain.
            tvTmstr1.setText("");
            tvTmstr2.setText("");
        }
    }
}
