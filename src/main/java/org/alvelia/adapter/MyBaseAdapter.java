/*
 * Count, item and id come from the held list, so a subclass only builds rows; a null list shows as
 * empty, and ids are plain positions.
 */
package org.alvelia.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over the caller's list, kept by reference; subclasses supply getView.
 */
public abstract class MyBaseAdapter extends BaseAdapter {

    private final List<?> mList;

    public MyBaseAdapter(List<?> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
