// Stand-in for CardLayoutManager of the card-stack library com.lin.cardlib, whose classes other
// than R and OnSwipeCardListener are missing from the project. Written from FragmentIndex's
// banner: the items lie centred on top of each other, the first one on top, the ones below it
// scaled by the CardSetting.
package com.lin.cardlib;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lin.cardlib.utils.ReItemTouchHelper;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    private ReItemTouchHelper mItemTouchHelper;
    private CardSetting mSetting;

    /**
     * The touch helper has already attached itself to the RecyclerView; the layout only keeps it.
     */
    public CardLayoutManager(ReItemTouchHelper itemTouchHelper, CardSetting setting) {
        mItemTouchHelper = itemTouchHelper;
        mSetting = setting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int shown = Math.min(getItemCount(), mSetting.getShowCount());
        // The lowest card is added first, so the top card (position 0) is drawn last, over the
        // others, and is the one a finger finds.
        for (int position = shown - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setScaleX(mSetting.getScaleXAt(position));
            view.setScaleY(mSetting.getScaleYAt(position));
        }
    }
}
