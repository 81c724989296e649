package org.alvelia.listener;

/**
 * @Description listView 点击Item回调
 */
public interface OnItemSelectedListener {
    /**
     * The index is the position of the tapped list item.
     */
    void onItemSelected(int index);
}
