/*
 * Keeps its own item list and an ordered list of delegates. getItemViewType returns the index of
 * the first delegate that accepts an item, and onCreateViewHolder and onBindViewHolder both use
 * that index to pick the delegate back out. Delegates are therefore checked in the order they were
 * added, and at least one must accept each item.
 */
package org.alvelia.recycleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.recycleAdapter.base.ItemViewDelegate;
import org.alvelia.recycleAdapter.base.ViewHolder;

/**
 * RecyclerView adapter over a list of items, where each item is drawn by the first registered
 * ItemViewDelegate that accepts it. A tap on an item goes to the OnItemClickListener with the item
 * and its position.
 */
public class RMultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    private final List<T> mDatas = new ArrayList<>();
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView.ViewHolder holder, T data, int position);
    }

    public RMultiItemTypeAdapter(Context context) {
        mContext = context;
    }

    public RMultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts is a hard failure; e.g. with an empty delegate list,
        // the first item throws.
        throw new IllegalArgumentException("No ItemViewDelegate added for item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent,
                mDelegates.get(viewType).getItemViewLayoutId());
        // The listener is set once per holder, so it reads the position at tap time instead of
        // capturing it; this keeps the position right after the holder is rebound to another item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder's item is gone or its layout is pending, so the tap
                // is ignored.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(holder, mDatas.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's view type is the delegate index from getItemViewType, so the same delegate
        // that chose the layout also fills it.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Appends the items; call notifyDataSetChanged afterwards.
     */
    public void add(List<T> datas) {
        // A null list adds nothing.
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void clear() {
        // Like add, this does not notify the RecyclerView; call notifyDataSetChanged so that it
        // stops showing the removed rows.
        mDatas.clear();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
