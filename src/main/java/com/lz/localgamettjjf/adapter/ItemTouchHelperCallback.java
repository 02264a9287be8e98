/*
 * Drives swipe-only gestures for a stack of cards in a RecyclerView. Cards may be swiped left or
 * right but never dragged, and a swiped card goes back to the head of the shared integer list
 * instead of being dropped. While a finger moves, the cards behind are scaled from a base scale
 * toward full size. The list and adapter are held by reference, so the list passed in must be the
 * one the adapter shows, and it is changed in place.
 */
package com.lz.localgamettjjf.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lz.localgamettjjf.bean.CardConfig;

import java.util.List;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private float scaleX, scaleY;
    private List<Integer> mDatas;
    private RecyclerView.Adapter mAdapter;

    /**
     * scaleX and scaleY are the resting scale of a back card; the drag scaling moves from them up
     * to 1.
     */
    public ItemTouchHelperCallback(List<Integer> mDatas, RecyclerView.Adapter adapter, float scaleX, float scaleY) {
        this.mDatas = mDatas;
        this.mAdapter = adapter;
        this.scaleX = scaleX;
        this.scaleY = scaleY;

    }

    //step1.设置滑动的flag
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //左，右
        int swipeFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
        return ItemTouchHelper.Callback.makeMovementFlags(0, swipeFlags);
    }

    //step2.监听拖动返回需要的方法
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    //step3.监听滑动返回对应的方法,位置索引
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Removing at the layout position and inserting at index 0 keeps the list size the same,
        // so the stack cycles: swiping position 2 of [7, 8, 9] gives [9, 7, 8].
        Integer removed = mDatas.remove(viewHolder.getLayoutPosition());
        // 滑动完成继续在头部添加
        mDatas.add(0, removed);
        // A full refresh is used because both the removal point and the head changed.
        mAdapter.notifyDataSetChanged();
    }

    //step4.滑动过程中回调
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 不划出屏幕的缩放
        float ratio = (float) Math.hypot(dX, dY) / ((float) recyclerView.getWidth() / 2);
        // ratio is the drag distance over half the list width; with width 1000 and dX 250 it is
        // 0.5, and the cap keeps scales at most 1 once a card passes half the width.
        if (ratio > 1) {
            ratio = 1;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The level counts down from SHOW_MAX_COUNT - 1 for the first child. With more than
            // two children, the level 2 card stays at the base scale and other positive levels
            // grow, so a base of 0.9 at ratio 0.5 gives 0.95; levels of 0 or less are left alone.
            View itemView = recyclerView.getChildAt(i);
            // 按三层计算层级,第一个子项为2
            int level = CardConfig.SHOW_MAX_COUNT - i - 1;
            //如果个数大于2
            if (childCount > 2) {
                //当前需要实现第二层放大
                if (level == 2) {
                    itemView.setScaleX(scaleX);
                    itemView.setScaleY(scaleY);
                } else if (level > 0) {
                    //这里写的不绝对就是得有两层变化
                    itemView.setScaleX(scaleX + (1 - scaleX) * ratio);
                    itemView.setScaleY(scaleY + (1 - scaleY) * ratio);
                }
            } else {
                //个数为两个的时候,一个初始状态,一个改变状态
                if (level > 0) {
                    //不滑动前就是最开始比例，滑动后效果按照这个。
                    itemView.setScaleX(scaleX + (1 - scaleX) * ratio);
                    itemView.setScaleY(scaleY + (1 - scaleY) * ratio);
                }
            }
        }
        // The superclass call moves the swiped card by dX and dY; the loop above only sets scales.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    //step5.滑动距离超过该比例视为划出
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A card counts as swiped once it moves 30 percent of its width; shorter drags snap back.
        return 0.3f;
    }

}
