/*
 * Declares callbacks, generic over the card's item type T, for swipe progress, swiped-out cards,
 * clearing and touch state.
 */
package com.lin.cardlib;

import android.support.v7.widget.RecyclerView;

public interface OnSwipeCardListener<T> {
    void onSwipedClear();

    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwiping(RecyclerView.ViewHolder viewHolder, float offset, float ratio, int direction);

    void onTouchStatus(boolean isTouching);
}
