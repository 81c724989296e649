/*
 * Callback that receives one untyped data object when something is dismissed.
 */
package org.alvelia.listener;

/**
 * popuWindow关闭时回调
 */
public interface OnDismissListener {
    void onDismiss(Object data);
}
