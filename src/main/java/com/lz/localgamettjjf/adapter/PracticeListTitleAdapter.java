/*
 * Supplies the heading view type of the same multi-type practice list, claiming items whose type
 * is 0 and showing only their title.
 */
package com.lz.localgamettjjf.adapter;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.bean.PracticeListItemBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PracticeListTitleAdapter implements ItemViewDelegate<PracticeListItemBean> {
    @Override
    public int getItemViewLayoutId() {
        //布局ID
        return R.layout.item_practice_list_title;
    }

    @Override
    public boolean isForViewType(PracticeListItemBean item, int position) {
        // Type 0 here and type 1 in the content delegate keep each of those items matched by
        // exactly one delegate.
        return item.getType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, PracticeListItemBean listItemBean, int position) {
        holder.setText(R.id.title, listItemBean.getTitle());
    }
}
