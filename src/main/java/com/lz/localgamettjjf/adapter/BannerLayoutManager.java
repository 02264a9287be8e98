/*
 * Lays out adapter items as a horizontal banner whose current item is centred, with each item
 * vertically centred and drawn at the width of item 0. Scrolling adds views at whichever edge is
 * coming into view and recycles views that have left the visible space. While loop is true,
 * positions wrap modulo the item count, so the carousel has no ends. After every layout and scroll
 * pass, doWithItem shrinks each child by its distance from the centre. smoothScrollToPosition
 * turns a target position into a pixel distance from getCurrentPosition and hands it to
 * RecyclerView.smoothScrollBy, which feeds it back through scrollHorizontallyBy.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lz.lzadutis.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    /**
     * getTotalSpace is the width minus left and right padding; centring, filling and recycling all
     * measure against it.
     */
    private OrientationHelper mOrientationHelper = OrientationHelper.createHorizontalHelper(this);
    /**
     * Set from item 0's decorated width on each full layout; it is the slot width, the scale unit
     * and the per-position scroll step.
     */
    private int itemWidth = 0;
    private int smoothScrollTime = 500;
    /**
     * When true, filling wraps from the last position to the first and back; when false, scrolling
     * stops at position 0 and the last position.
     */
    private boolean loop = true;
    /**
     * Set after the first full layout. Later onLayoutChildren calls return early, so a relayout
     * keeps the scroll position, unless the adapter's items changed. Empty adapters and pre-layout
     * passes are the exception.
     */
    private boolean hasLayout = false;
    private int interval = 0;

    public BannerLayoutManager(Context context) {
        super();
        interval = ScreenUtils.dp2px(context, 11);
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items default to the full parent width and their own content height.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //定义初始化的itemView位置
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // RecyclerView calls this for every layout pass; the early returns in layoutChildren
        // decide whether existing views are kept.
        layoutChildren(recycler, state);
    }

    private void layoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, or during a pre-layout pass, every view is recycled and nothing is laid
        // out.
        if (getItemCount() == 0 || state.isPreLayout()) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (hasLayout && !state.didStructureChange()) {
            return;
        }
        // All views are scrapped and rebuilt from position 0, so a full relayout always starts
        // with item 0 centred.
        detachAndScrapAttachedViews(recycler);
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(scrap);
        // Centres item 0; e.g. total space 1080 and item width 900 give firstLeft = 90.
        int firstLeft = (mOrientationHelper.getTotalSpace() - mOrientationHelper.getDecoratedMeasurement(scrap)) / 2;
        int itemLeft = firstLeft;
        int i = 0;
        // Places items left to right until a left edge passes the total space; with the numbers
        // above, items go at 90 and 990, and the next would start at 1890, so filling stops.
        while (i < getItemCount() && itemLeft <= mOrientationHelper.getTotalSpace()) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            measureChildWithMargins(item, 0, 0);
            // layoutItem sizes every item to itemWidth from item 0, whatever width the item
            // measured.
            int itemWidth = layoutItem(item, itemLeft);
            itemLeft += itemWidth;
            i++;
        }
        // Puts the last item left of item 0, so a rightward drag already has a neighbour on
        // screen; this needs at least three items.
        if (getItemCount() >= 3 && loop) {
            layoutLeftItem(recycler);
        }
        // Applies the distance-based scaling before the first frame is drawn.
        doWithItem();
        hasLayout = true;
    }

    private int layoutItem(View child, int left) {
        // getItemTop centres the child vertically inside the padded height.
        layoutDecoratedWithMargins(child, left, getItemTop(child), left + itemWidth, getItemTop(child) + getDecoratedMeasuredHeight(child));
        return itemWidth;
    }

    private void layoutLeftItem(RecyclerView.Recycler recycler) {
        // The first child's left edge becomes the new item's right edge.
        View leftView = getChildAt(0);
        if (leftView != null) {
            // Inserting at index 0 keeps child 0 as the leftmost view and the last child as the
            // rightmost, which both scroll methods rely on.
            View scrap = recycler.getViewForPosition(getItemCount() - 1);
            addView(scrap, 0);
            measureChildWithMargins(scrap, 0, 0);
            int top = getItemTop(scrap);
            int right = getDecoratedLeft(leftView);
            layoutDecoratedWithMargins(scrap, right - itemWidth, top, right, top + getDecoratedMeasuredHeight(scrap));
        }
    }

    //判断是否可以滑动
    @Override
    public boolean canScrollHorizontally() {
        // A banner with one item cannot be dragged.
        return getItemCount() > 1;
    }

    /*
     * 1.计算可滚动的距离
     * 2.偏移child
     * 3.回收越界child
     */
    //实现滑动的逻辑
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 tells RecyclerView that none of the scroll was consumed.
        if (recycler == null) {
            return 0;
        }
        return offsetDx(dx, recycler);
    }


    /**
     * Positive dx moves content left and fills on the right; negative dx moves it right and fills
     * on the left. The returned value is the distance actually moved, which may be clamped.
     */
    private int offsetDx(int dx, RecyclerView.Recycler recycler) {
        // 左滑
        if (dx > 0) {
            dx = scrollToLeft(dx, recycler);
        } else if (dx < 0) {// 右滑
            dx = scrollToRight(dx, recycler);
        }
        // Rescales every child after each step, so the scale follows the finger continuously.
        doWithItem();
        return dx;
    }

    private void doWithItem() {
        for (int i = 0; i < getChildCount(); i++)
        {
            // 对Item的缩放控制
            View view = getChildAt(i);
            // Centre of the child in the same coordinates as half the total space.
            float centerX = (getDecoratedRight(view) + getDecoratedLeft(view)) / 2f;
            float diff = Math.abs(mOrientationHelper.getTotalSpace() / 2f - centerX);
            // A child that is exactly centred is shown at full size.
            if (diff < 1E-4) {
                view.setScaleX(1);
                view.setScaleY(1);
                continue;
            }
            // Scale drops by 0.15 per item width of distance from centre, with no lower bound;
            // e.g. itemWidth 900 and diff 450 give 0.925, and diff 900 gives 0.85.
            float originScale = 1 - (1 - 0.85f) * (diff / itemWidth);
            // Same formula as the X scale, so children shrink uniformly.
            float originScaleY = 1 - diff / itemWidth * (1 - 0.85f);
            view.setScaleX(originScale);
            view.setScaleY(originScaleY);
        }
    }

    // 右滑
    private int scrollToRight(int dx, RecyclerView.Recycler recycler) {
        // Fills on the left before moving, so no gap shows when children shift right by |dx|.
        View firstChild = getChildAt(0);
        int firstChildLeft = 0;
        if (firstChild != null) {
            firstChildLeft = getDecoratedLeft(firstChild);
        }
        //到达0的左边界后，不再移动
        while (firstChildLeft + Math.abs(dx) > getPaddingLeft()) {
            // The loop runs while the leftmost edge, once moved, would still be right of the left
            // padding. E.g. left 90 and dx -100 give 190 > 0, so one view is added at -810; then
            // -710 is not > 0 and the loop stops.
            View first = getChildAt(0);
            int pos = getPosition(first);
            if (!loop && pos == 0) {
                break;
            }
            int curPos;
            if (loop) {
                // Wraps backwards; with 5 items, position 0 steps to (−1 + 5) % 5 = 4.
                curPos = (--pos + getItemCount()) % getItemCount();
            } else {
                curPos = --pos;
            }
            View scrap = recycler.getViewForPosition(curPos);
            addView(scrap, 0);
            measureChildWithMargins(scrap, 0, 0);
            // The new view goes flush against the current leftmost edge, using its own measured
            // width.
            layoutDecoratedWithMargins(scrap, firstChildLeft - getDecoratedMeasuredWidth(scrap), getItemTop(scrap),
                    firstChildLeft, getItemTop(scrap) + getDecoratedMeasuredHeight(scrap));
            firstChildLeft -= getDecoratedMeasuredWidth(scrap);
        }
        firstChild = getChildAt(0);
        int endChildRight = 0;
        if (firstChild != null) {
            endChildRight = getDecoratedRight(firstChild);
        }

        // When child 0 is position 0 and its right edge would pass the total space, dx is cut down
        // so it stops exactly there; e.g. total 1080, right 990 and dx -200 become dx = -90.
        if (getPosition(firstChild) == 0 && Math.abs(dx) + endChildRight > mOrientationHelper.getTotalSpace()) {
            dx = -(mOrientationHelper.getTotalSpace() - endChildRight);
        }
        // A negative dx moves all children right by |dx|.
        offsetChildrenHorizontal(-dx);
        // Children are collected first, because removing them while indexing with getChildAt would
        // shift the indices.
        List<View> spareLeftViewList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                spareLeftViewList.add(child);
            }
        }
        for (View view : spareLeftViewList) {
            // Recycles children whose left edge is already past the right side of the space.
            if (getDecoratedLeft(view) > mOrientationHelper.getTotalSpace()) {
                removeAndRecycleView(view, recycler);
            }
        }
        return dx;

    }

    // 左滑
    private int scrollToLeft(int dx, RecyclerView.Recycler recycler) {
        // Fills on the right before moving, mirroring scrollToRight.
        int lastPos = getItemCount() - 1;
        View last = getChildAt(getChildCount() - 1);
        int lastEndChildRight = 0;
        if (last != null) {
            lastEndChildRight = getDecoratedRight(last);
        }
        //到达最后一个视图的右边界后，不再移动
        while (lastEndChildRight - dx < mOrientationHelper.getTotalSpace()) {
            // The loop runs while the rightmost edge, moved left by dx, would fall short of the
            // total space. Each pass appends the next position after the current last child.
            last = getChildAt(getChildCount() - 1);
            int pos = getPosition(last);
            if (pos == lastPos && !loop) {
                break;
            }
            int curPos;
            if (loop) {
                // Wraps forwards; with 5 items, position 4 steps to 5 % 5 = 0.
                curPos = (++pos) % getItemCount();
            } else {
                curPos = ++pos;
            }
            View scrap = recycler.getViewForPosition(curPos);
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);
            layoutDecoratedWithMargins(scrap, lastEndChildRight, getItemTop(scrap),
                    lastEndChildRight + getDecoratedMeasuredWidth(scrap), getItemTop(scrap) + getDecoratedMeasuredHeight(scrap));
            lastEndChildRight += getDecoratedMeasuredWidth(scrap);
        }
        last = getChildAt(getChildCount() - 1);
        int lastChildLeft = 0;
        if (last != null) {
            lastChildLeft = getDecoratedLeft(last);
        }
        // When the last child is the final position, dx is limited so that its left edge stops at
        // 0; e.g. left 90 and dx 200 become dx = 90.
        if (getPosition(last) == getItemCount() - 1) {
            if (lastChildLeft - dx < 0) {
                dx = lastChildLeft;
            }
        }
        offsetChildrenHorizontal(-dx);
        List<View> spareLeftViewList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                spareLeftViewList.add(child);
            }
        }
        for (View view : spareLeftViewList) {
            // Recycles children lying fully left of the start.
            if (getDecoratedRight(view) < 0) {
                removeAndRecycleView(view, recycler);
            }
        }
        return dx;
    }


    /**
     * 获取当前位置
     */
    public int getCurrentPosition() {
        // Checks children in child order and returns the adapter position of the first one lying
        // fully inside 0 to the total space.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                int left = getDecoratedLeft(view);
                int right = getDecoratedRight(view);
                if (left >= 0 && right <= mOrientationHelper.getTotalSpace()) {
                    return getPosition(view);
                }
            }
        }
        // -1 means no child is fully inside, for example partway through a drag.
        return -1;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Ignores an empty adapter and, when not looping, positions out of range.
        if (getItemCount() <= 0 || (!loop && (position < 0 || position > getItemCount() - 1))) {
            return;
        }
        if ((loop || getItemCount() > 0)) {
            // Brings any position into 0..count-1; with 5 items, -1 becomes 4 and 7 becomes 2.
            position = (position % getItemCount() + getItemCount()) % getItemCount();
        }
        if (recyclerView != null) {
            recyclerView.requestFocus();
        }
        int curPos = getCurrentPosition();
        int moveCount;
        // While looping, going from the last item to item 0 scrolls one slot forward instead of
        // back across every item.
        if (curPos == getItemCount() - 1 && position == 0 && loop) {
            moveCount = itemWidth;
        } else {
            // Distance is slot count times item width; e.g. current 1, target 3 and itemWidth 900
            // give 1800 px.
            moveCount = (position - curPos) * itemWidth;
        }
        // The null interpolator lets RecyclerView use its default; each step arrives through
        // scrollHorizontallyBy.
        recyclerView.smoothScrollBy(moveCount, 0, null);
    }

    private int getTotalHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getItemTop(View view) {
        // E.g. padded height 400 and child height 300 give top = 50 plus the top padding.
        return (getTotalHeight() - getDecoratedMeasuredHeight(view)) / 2 + getPaddingTop();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // No vector is supplied; smoothScrollToPosition scrolls by pixel distance instead of
        // through a SmoothScroller.
        return null;
    }
}
