/*
 * Feeds a RecyclerView an endless banner of BlindItemBean cover images. getItemCount reports
 * Integer.MAX_VALUE, and each bound position is wrapped onto the list with a modulo. Clicks on
 * every row go through the adapter's own onClick, which passes the registered OnItemClickListener
 * the raw position stored in the view's tag. setData swaps the list and redraws every row.
 */
package com.jalvovo.qualeren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvovo.qualeren.R;
import com.jalvovo.qualeren.beans.BlindItemBean;

import java.util.List;

public class BlindBannerAdapter extends RecyclerView.Adapter<BlindBannerAdapter.ViewHolder> implements View.OnClickListener {
    private final static String TAG = "BlindBannerAdapter";
    public final static int VIEW_TYPE_IMAGE = 0;
    private int mType = VIEW_TYPE_IMAGE;
    private Context mContext;
    private List<BlindItemBean> mItems;
    private OnItemClickListener mOnItemClickListener;

    private int curPosition = 0;

    public BlindBannerAdapter(Context context, List<BlindItemBean> items) {
        mContext = context;
        this.mItems = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }

    }

    public void setData(List<BlindItemBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    public BlindBannerAdapter setOnItemClickListener(OnItemClickListener listener) {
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
                .inflate(R.layout.item_recycle_banner, parent, false);
        // One listener serves all rows, and onClick tells them apart by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mItems != null && mItems.size() > 0) {
            // the item count is unbounded, so wrap the position around the data
            int new_pos = position % mItems.size();
            // For example, with 3 items, position 7 shows index 1.
            BlindItemBean item = mItems.get(new_pos);
            Glide.with(mContext).load(item.getCover()).into(holder.img);
            // The tag holds the unwrapped position, so a listener must apply position % size
            // itself to find the item.
            holder.itemView.setTag(position);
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
        // This count allows endless scrolling. With a null or empty list, rows are still created
        // but left unbound and untagged.
        return Integer.MAX_VALUE;
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }
}
