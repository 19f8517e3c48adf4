/*
 * Exposes a looping horizontal banner to uni-app that pages through BlindItemBean entries shown by
 * BlindBannerAdapter. It uses a CustomRecyclerView with unscaled fling, a GalleryLayoutManager
 * snapping through PagerSnapHelper, and a ScaleTransformer. initComponentHostView must run first,
 * because the items prop and the JS methods use the adapter it creates. curSelectIndex starts at
 * 1000 and is read modulo the item count; the items prop, setUpdateSelectItem and the layout
 * manager's selection callback all move it, and it is reported to JS in click and change events.
 */
package com.jalvovo.qualeren.unicomponents;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jalvovo.qualeren.adapter.BlindBannerAdapter;
import com.jalvovo.qualeren.beans.BlindItemBean;
import com.jalvovo.qualeren.layout.impl.GalleryLayoutManager;
import com.jalvovo.qualeren.layout.impl.ScaleTransformer;
import com.jalvovo.qualeren.layout.views.CustomRecyclerView;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoopBanner extends UniComponent<View> implements GalleryLayoutManager.OnItemSelectedListener {

    private static final String TAG = "LoopBanner";
    private Context mContext;
    private CustomRecyclerView recyclerView;
    private BlindBannerAdapter mAdapter;
    private List<BlindItemBean> items;

    // 当前选中index，默认选中在中间位置.
    private int curSelectIndex = 1000;

    /**
     * Never read.
     */
    private boolean isFirst = true;


    @Override
    protected View initComponentHostView(@NonNull Context context) {
        // Stored before initAdapter, which builds the adapter from mContext.
        mContext = context;
        recyclerView = new CustomRecyclerView(context);
        // A factor of 1.0 leaves fling velocity unchanged.
        recyclerView.setFlingScale(1.0);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        Log.d(TAG, "初始化：initComponentHostView");

        // 创立数据源.
        items = new ArrayList<>();

        // Must come after recyclerView and items exist, since the adapter wraps items and is set
        // on recyclerView. This installs it before the layout manager is attached.
        initAdapter();

        //注册水平layoutManager
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);

        // 滚动结束后按页对齐.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();


        //注册播放动画
        layoutManager.attach(recyclerView, curSelectIndex, pagerSnapHelper);
        // PagerSnapHelper, passed to attach above, settles one item at a time after a fling.
        layoutManager.setItemTransformer(new ScaleTransformer());
        layoutManager.setOnItemSelectedListener(this);

        return recyclerView;
    }

    private void initAdapter() {
        // The override only delegates to super, so view holders come from BlindBannerAdapter
        // unchanged.
        mAdapter = new BlindBannerAdapter(mContext, items) {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);

            }
        };
        // Every tap scrolls to the tapped position, but the click event goes to JS only when that
        // position already equals curSelectIndex.
        mAdapter.setOnItemClickListener((view, position) -> {
            recyclerView.smoothScrollToPosition(position);
            if (position == curSelectIndex) {
                onSelectItemClickEvent(position);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public LoopBanner(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @UniComponentProp(name = "items")
    public void propItems(List<BlindItemBean> items) {
        Log.d(TAG, "获取得到items");
        this.items = items;
        // Needs mAdapter from initComponentHostView.
        mAdapter.setData(this.items);
        // Rounds curSelectIndex down to a multiple of the item count so it points at item 0. With
        // 4 items 1000 stays 1000, and with 3 it becomes 999; an empty list changes nothing.
        if (!this.items.isEmpty()) {
            curSelectIndex -= (curSelectIndex % this.items.size());
        }
        // Posted 10 ms later on the current looper, so the jump without animation happens after
        // this call has returned.
        new Handler().postDelayed(()
                -> recyclerView.scrollToPosition(curSelectIndex), 10);
    }

    @UniJSMethod
    public void setItems(List<BlindItemBean> items) {
        // Changes data only: curSelectIndex and the scroll position stay as they were.
        this.items = items;
        mAdapter.setData(this.items);
    }

    @UniJSMethod
    public void setUpdateSelectItem(int index) {
        Log.d(TAG,"更新选中index:" + index);
        // Ignores a null or empty list, a negative index, or an index equal to the selected
        // position or to the item it shows.
        if (this.items == null || items.isEmpty() || index < 0 || index == curSelectIndex || curSelectIndex % items.size() == index) {
            // 相同的index不更新
            Log.d(TAG, "跳过更新：" + index);
            return;
        }
        Log.d(TAG, "更新成功：" + index);
        // The item index maps to its adapter position in the loop that holds the current one.
        this.curSelectIndex = curSelectIndex - curSelectIndex % items.size() + index;
        recyclerView.smoothScrollToPosition(curSelectIndex);
    }


    private void onSelectItemClickEvent(int position) {
        // The JS payload is {detail: {position}} with the raw adapter position.
        Map<String, Object> params = new HashMap<>();
        JSONObject detail = new JSONObject();
        detail.put("position", position);
        params.put("detail", detail);
        fireEvent("onSelectItemClickEvent", params);
    }

    /**
     * 值改变事件
     *
     * @param position 当前第几个序号，是超过集合本身大小的。
     */
    private void onItemChangeEvent(int position) {
        Map<String, Object> params = new HashMap<>();
        JSONObject detail = new JSONObject();
        detail.put("position", position);
        params.put("detail", detail);
        fireEvent("onItemChangeEvent", params);
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        Log.d(TAG, "当前选中index:" + position + "；旧index:" + curSelectIndex);
        // The event fires only when the reported position differs from curSelectIndex; the log
        // above shows both values.
        if (curSelectIndex != position) {
            curSelectIndex = position;
            onItemChangeEvent(position);
        }
    }
}
