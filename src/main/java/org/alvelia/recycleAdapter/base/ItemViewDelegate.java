/*
 * One item type for a multi-type list: its layout id, a type match test and binding.
 */
package org.alvelia.recycleAdapter.base;

/**
 * 适用于RecycleView的多Item类型加载
 */

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
