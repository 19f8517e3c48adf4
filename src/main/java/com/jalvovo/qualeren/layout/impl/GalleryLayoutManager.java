/*
 * Lays items out in a line with the RecyclerView padded so that the item at the start edge sits in
 * the centre. After every layout and every scroll step it hands each visible child and its
 * distance from the centre to the ItemTransformer. Once scrolling is idle, it reports the child
 * nearest the centre to the OnItemSelectedListener if that position changed. attach must run
 * first, since it supplies the RecyclerView that the padding and the reports use.
 */
package com.jalvovo.qualeren.layout.impl;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 画廊布局：选中的item居中显示，滚动时对每个可见item回调ItemTransformer，滚动停止后回调选中的item.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private RecyclerView mRecyclerView;
    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * Starts at NO_POSITION so the first idle layout always reports; later reports need a
     * different position.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * The layout manager is set before the snap helper attaches. Scrolling to the position before
     * the first layout puts that item at the padded start, which is the centre.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition, SnapHelper snapHelper) {
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void scrollToPosition(int position) {
        // Offset 0 from the padded start centres the item, unlike the default scroll, which only
        // makes it visible.
        scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout and empty states keep the old padding. A width of 1080 and an item 240 wide
        // give a gap of 420 per side, so the first item spans 420 to 660 around centre 540; max
        // keeps the gap at 0 when an item is wider than the parent.
        if (mRecyclerView != null && state.getItemCount() > 0 && !state.isPreLayout()) {
            // 两侧各留出（父布局 - item）/ 2 的空白，对齐到起始位置的item即居中，首尾的item也能居中.
            View item = getChildCount() > 0 ? getChildAt(0) : recycler.getViewForPosition(0);
            measureChildWithMargins(item, 0, 0);
            if (getChildCount() == 0) {
                recycler.recycleView(item);
            }
            // Lets the neighbours stay visible inside the padding.
            mRecyclerView.setClipToPadding(false);
            if (getOrientation() == HORIZONTAL) {
                int gap = Math.max(0, (getWidth() - getDecoratedMeasuredWidth(item)) / 2);
                mRecyclerView.setPadding(gap, 0, gap, 0);
            } else {
                int gap = Math.max(0, (getHeight() - getDecoratedMeasuredHeight(item)) / 2);
                mRecyclerView.setPadding(0, gap, 0, gap);
            }
        }
        // Runs after the padding is set so the children are placed inside it.
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
        // Selection waits for idle so that a layout during a fling or smooth scroll does not
        // report the items passing by.
        if (mRecyclerView == null || mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            selectCenterItem();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectCenterItem();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Aligns centres instead of edges: box 420 to 660 has centre 540 and a view at 660
                // to 900 has centre 780, so dt is -240 and the view moves left into the centre.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * item中心到RecyclerView中心的距离，以item的宽（竖直时为高）为单位.
     */
    private float getCenterFraction(View child) {
        if (getOrientation() == HORIZONTAL) {
            // The centre of the padded area is (420 + 1080 - 420) / 2 = 540. A child at 660 to 900
            // with width 240 gives (780 - 540) / 240 = 1, and the one left of centre gives -1.
            float parentCenter = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
            return ((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - parentCenter) / child.getWidth();
        }
        float parentCenter = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        return ((getDecoratedTop(child) + getDecoratedBottom(child)) / 2f - parentCenter) / child.getHeight();
    }

    private void transformItems() {
        if (mItemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            mItemTransformer.transformItem(this, child, getCenterFraction(child));
        }
    }

    private void selectCenterItem() {
        View center = null;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Strict less-than keeps the earlier child when two are equally near.
            float distance = Math.abs(getCenterFraction(child));
            if (distance < nearest) {
                nearest = distance;
                center = child;
            }
        }
        if (center == null) {
            return;
        }
        int position = getPosition(center);
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mRecyclerView, center, position);
            }
        }
    }

    /**
     * fraction 0 is centred, a positive fraction lies right or below, and 1 is one item size away.
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
