// Stand-in for ReItemTouchHelper of the card-stack library com.lin.cardlib, whose classes other
// than R and OnSwipeCardListener are missing from the project. Written from FragmentIndex's
// banner on top of the support library's ItemTouchHelper, which does the finger swipes: this
// class attaches itself to its callback's RecyclerView, tells the callback when a finger goes
// down on the cards and when it is lifted, and swipes the top card out without a finger
// (swipeManually, for the banner's auto-play).
package com.lin.cardlib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

public class ReItemTouchHelper extends ItemTouchHelper {
    private Callback mCardCallback;
    private RecyclerView mRecyclerView;
    private boolean mTouching;
    private ValueAnimator mManualAnimator;

    public ReItemTouchHelper(Callback callback) {
        super(callback);
        mCardCallback = callback;
        callback.mHelper = this;
        mRecyclerView = callback.getRecyclerView();
        // Added before ItemTouchHelper's own listener, so it sees every finger down. It sees the
        // lift too, unless ItemTouchHelper has taken the gesture for a swipe: then the lift
        // arrives through Callback.onSelectedChanged.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // A card still flying out by itself lands at once, under the finger's
                        // new gesture.
                        if (mManualAnimator != null) {
                            mManualAnimator.end();
                        }
                        setTouching(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setTouching(false);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        attachToRecyclerView(mRecyclerView);
    }

    private void setTouching(boolean touching) {
        if (mTouching == touching) {
            return;
        }
        mTouching = touching;
        mCardCallback.onTouchStatus(touching);
    }

    /**
     * Swipes the top card out in this direction (LEFT, RIGHT, UP or DOWN), as a finger would. It
     * does nothing while a finger is on the cards, while the top card is still moving, or before
     * the list is laid out.
     */
    public void swipeManually(final int direction) {
        if (mTouching || mManualAnimator != null || mRecyclerView.getAdapter() == null) {
            return;
        }
        // Far enough to leave the screen, even where the list does not clip its cards.
        int width = mRecyclerView.getRootView().getWidth();
        int height = mRecyclerView.getRootView().getHeight();
        final float targetX;
        final float targetY;
        switch (direction) {
            case LEFT:
                targetX = -width;
                targetY = 0;
                break;
            case RIGHT:
                targetX = width;
                targetY = 0;
                break;
            case UP:
                targetX = 0;
                targetY = -height;
                break;
            case DOWN:
                targetX = 0;
                targetY = height;
                break;
            default:
                return;
        }
        final RecyclerView.ViewHolder top = mRecyclerView.findViewHolderForLayoutPosition(0);
        if (mRecyclerView.getWidth() == 0 || top == null) {
            return;
        }
        final View card = top.itemView;
        if (card.getTranslationX() != 0 || card.getTranslationY() != 0) {
            return;
        }
        mManualAnimator = ValueAnimator.ofFloat(0f, 1f);
        mManualAnimator.setDuration(mCardCallback.getAnimationDuration(mRecyclerView, ANIMATION_TYPE_SWIPE_SUCCESS, targetX, targetY));
        mManualAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                float dX = targetX * fraction;
                float dY = targetY * fraction;
                card.setTranslationX(dX);
                card.setTranslationY(dY);
                mCardCallback.onCardMoving(mRecyclerView, top, dX, dY);
            }
        });
        mManualAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mManualAnimator = null;
                if (top.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mCardCallback.onSwiped(top, direction);
                }
                mCardCallback.clearView(mRecyclerView, top);
            }
        });
        mManualAnimator.start();
    }

    /**
     * The callback of a card stack: ItemTouchHelper's, plus the RecyclerView the helper attaches
     * to, the finger down/up report and the moves of a card going out.
     */
    public abstract static class Callback extends ItemTouchHelper.Callback {
        ReItemTouchHelper mHelper;

        public abstract RecyclerView getRecyclerView();

        /**
         * A finger went down on the cards (true), or the last one was lifted (false).
         */
        public void onTouchStatus(boolean touching) {
        }

        /**
         * The swiped card stands (dX, dY) away from its place, moved by a finger or by
         * swipeManually.
         */
        public void onCardMoving(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // ItemTouchHelper lets go of the card when the finger that swiped it is lifted.
            if (actionState == ACTION_STATE_IDLE && mHelper != null) {
                mHelper.setTouching(false);
            }
        }
    }
}
