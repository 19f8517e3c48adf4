/*
 * Backs a RecyclerView with an endless list of cards, each showing a BlindItemBean's title over
 * its background image. getItemCount reports Integer.MAX_VALUE, and each bound position wraps onto
 * the data by modulo. Clicks on any row go through the adapter's own onClick, which hands the
 * registered listener the raw, unwrapped position kept in the view's tag. setData replaces the
 * list and rebinds all rows.
 */
package com.jalvovo.qualeren.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvovo.qualeren.R;
import com.jalvovo.qualeren.beans.BlindItemBean;

import java.util.List;

public class BlindListAdapter extends RecyclerView.Adapter<BlindListAdapter.ViewHolder> implements View.OnClickListener {
    private final static String TAG = "DemoAdapter";
    public final static int VIEW_TYPE_IMAGE = 0;
    private int mType = VIEW_TYPE_IMAGE;
    private Context mContext;
    private List<BlindItemBean> mItems;
    private OnItemClickListener mOnItemClickListener;

    private int curPosition = 0;

    public BlindListAdapter(Context context, List<BlindItemBean> items) {
        mContext = context;
        this.mItems = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView bgImg;
        public TextView text;

        public ViewHolder(View view) {
            super(view);
            text =  view.findViewById(R.id.item_tv_title);
            bgImg = view.findViewById(R.id.bgImg);
        }

    }

    public void setData(List<BlindItemBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    public BlindListAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle_demo, parent, false);
        // A single listener serves every row, and onClick distinguishes the rows by the tag stored
        // on bind.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mItems != null && mItems.size() > 0) {
            // the item count is unbounded, so wrap the position around the data
            int new_pos = position % mItems.size();
            // For example, with 4 items, position 10 shows index 2.
            BlindItemBean item = mItems.get(new_pos);
            holder.text.setText(item.getTitle());
            Glide.with(mContext).load(item.getBg()).into(holder.bgImg);
            // The tag keeps the unwrapped position, so a listener needs position % size to find
            // the item.
            holder.itemView.setTag(position);
            // 设置字体
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
            // A Typeface is created from the bundled font asset on each bind and applied to the
            // title.
            holder.text.setTypeface(typeface);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null && v.getTag() != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // This count allows endless scrolling. When the list is null or empty, rows are still
        // created, but onBindViewHolder leaves them blank.
        return Integer.MAX_VALUE;
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }
}
