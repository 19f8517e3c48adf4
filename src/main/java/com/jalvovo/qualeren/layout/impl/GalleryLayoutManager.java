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

    // 下次布局时需要居中的位置.
    private int mPendingCenterPosition = RecyclerView.NO_POSITION;
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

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
        mPendingCenterPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        View child = mPendingCenterPosition == RecyclerView.NO_POSITION || state.isPreLayout()
                ? null : findViewByPosition(mPendingCenterPosition);
        if (child != null) {
            // 第一次布局把item放在起始位置，按它的尺寸再布局一次使其居中.
            int size = getOrientation() == HORIZONTAL ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            super.scrollToPositionWithOffset(mPendingCenterPosition, (getTotalSpace() - size) / 2);
            mPendingCenterPosition = RecyclerView.NO_POSITION;
            super.onLayoutChildren(recycler, state);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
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
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private int getTotalSpace() {
        return getOrientation() == HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * item中心到RecyclerView中心的距离，以item的宽（竖直时为高）为单位.
     */
    private float getCenterFraction(View child) {
        if (getOrientation() == HORIZONTAL) {
            float parentCenter = getPaddingLeft() + getTotalSpace() / 2f;
            return ((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - parentCenter) / child.getWidth();
        }
        float parentCenter = getPaddingTop() + getTotalSpace() / 2f;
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
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (center == null || Math.abs(getCenterFraction(child)) < Math.abs(getCenterFraction(center))) {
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

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
