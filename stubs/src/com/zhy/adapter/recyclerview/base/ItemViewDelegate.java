// Stand-in for the ItemViewDelegate of the base-rvadapter library (com.zhy.adapter.recyclerview),
// which no registry serves here. Written from the project's delegates: one row kind of a
// MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    /**
     * The layout inflated for the rows of this kind.
     */
    int getItemViewLayoutId();

    /**
     * True when the item at this position is a row of this kind.
     */
    boolean isForViewType(T item, int position);

    /**
     * Binds the item to the row's views.
     */
    void convert(ViewHolder holder, T t, int position);
}
