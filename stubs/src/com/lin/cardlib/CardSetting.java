// Stand-in for CardSetting of the card-stack library com.lin.cardlib, whose classes other than
// R and OnSwipeCardListener are missing from the project. Written from FragmentIndex's banner: the
// look of the stack and the listener told about swipes and touches.
package com.lin.cardlib;

public class CardSetting {
    /**
     * At most this many cards are laid out: the top one and two below it.
     */
    private static final int SHOW_COUNT = 3;
    /**
     * A card counts as swiped out once moved this part of the list's width or height.
     */
    private static final float SWIPE_THRESHOLD = 0.3f;

    private float mScaleX = 0.9f;
    private float mScaleY = 0.9f;
    private OnSwipeCardListener mSwipeListener;

    /**
     * Horizontal scale of the card one below the top card; each further card adds the same step.
     */
    public void setScaleX(float scaleX) {
        mScaleX = scaleX;
    }

    /**
     * Vertical scale of the card one below the top card; each further card adds the same step.
     */
    public void setScaleY(float scaleY) {
        mScaleY = scaleY;
    }

    public void setSwipeListener(OnSwipeCardListener listener) {
        mSwipeListener = listener;
    }

    public OnSwipeCardListener getListener() {
        return mSwipeListener;
    }

    public int getShowCount() {
        return SHOW_COUNT;
    }

    public float getSwipeThreshold() {
        return SWIPE_THRESHOLD;
    }

    /**
     * The horizontal scale of the card at this level of the stack (0 is the top card, at 1).
     */
    public float getScaleXAt(int level) {
        return 1 + (mScaleX - 1) * level;
    }

    public float getScaleYAt(int level) {
        return 1 + (mScaleY - 1) * level;
    }
}
