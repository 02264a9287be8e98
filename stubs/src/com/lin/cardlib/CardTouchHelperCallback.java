// Stand-in for CardTouchHelperCallback of the card-stack library com.lin.cardlib, whose classes
// other than R and OnSwipeCardListener are missing from the project. Written from FragmentIndex's
// banner: only the top card can be swiped; a swiped card goes from the front of the list to its
// end, so the stack goes round for ever; the cards below grow towards the next level as the top
// card moves away.
package com.lin.cardlib;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lin.cardlib.utils.ReItemTouchHelper;

import java.util.List;

public class CardTouchHelperCallback<T> extends ReItemTouchHelper.Callback {
    private RecyclerView mRecyclerView;
    /**
     * The same list the adapter shows.
     */
    private List<T> mDatas;
    private CardSetting mSetting;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> datas, CardSetting setting) {
        mRecyclerView = recyclerView;
        mDatas = datas;
        mSetting = setting;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The cards below stick out from under the top card, but only the top one moves.
        if (viewHolder.getLayoutPosition() != 0) {
            return 0;
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return mSetting.getSwipeThreshold();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getLayoutPosition();
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        T item = mDatas.remove(position);
        mDatas.add(item);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        OnSwipeCardListener<T> listener = mSetting.getListener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, item, direction);
            if (mDatas.isEmpty()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            onCardMoving(recyclerView, viewHolder, dX, dY);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCardMoving(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY) {
        // 0 while the top card is in place, 1 once it has moved half the list's width.
        float ratio = (float) Math.hypot(dX, dY) / ((float) recyclerView.getWidth() / 2);
        if (ratio > 1) {
            ratio = 1;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int level = recyclerView.getChildLayoutPosition(child);
            if (level <= 0 || level >= mSetting.getShowCount()) {
                continue;
            }
            float scaleX = mSetting.getScaleXAt(level);
            float scaleY = mSetting.getScaleYAt(level);
            child.setScaleX(scaleX + (mSetting.getScaleXAt(level - 1) - scaleX) * ratio);
            child.setScaleY(scaleY + (mSetting.getScaleYAt(level - 1) - scaleY) * ratio);
        }
        OnSwipeCardListener<T> listener = mSetting.getListener();
        if (listener == null || (dX == 0 && dY == 0)) {
            return;
        }
        if (Math.abs(dX) >= Math.abs(dY)) {
            listener.onSwiping(viewHolder, dX, ratio, dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
        } else {
            listener.onSwiping(viewHolder, dY, ratio, dY < 0 ? ItemTouchHelper.UP : ItemTouchHelper.DOWN);
        }
    }

    @Override
    public void onTouchStatus(boolean touching) {
        OnSwipeCardListener listener = mSetting.getListener();
        if (listener != null) {
            listener.onTouchStatus(touching);
        }
    }
}
