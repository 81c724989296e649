/*
 * Adapts the multi-type adapter to a single layout by registering one delegate that accepts every
 * item. Every position therefore reports view type 0 and inflates layoutId, and binding is
 * forwarded to the subclass's convert.
 */
package org.alvelia.recycleAdapter;

import android.content.Context;

import org.alvelia.recycleAdapter.base.ItemViewDelegate;
import org.alvelia.recycleAdapter.base.ViewHolder;

/**
 * Adapter whose items all use one layout; subclasses fill each row in convert.
 */
public abstract class RCommonAdapter<T> extends RMultiItemTypeAdapter<T> {

    public RCommonAdapter(Context context, final int layoutId) {
        super(context);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Because this delegate accepts every item, no delegate added later would ever be
                // chosen.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                RCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
