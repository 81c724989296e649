/*
 * Contract letting a page inflate its own views into a body ViewGroup it is handed.
 */
package org.alvelia.interfaces;

import android.view.ViewGroup;

public interface TopBarFunctional {

    /**
     * 用于将不同主页面fragment的view和topBar共用模块布局button和布局body
     * 里添加不同的view(inflate)
     *
     * @param body body布局ViewGroup
     */
    void addBody(ViewGroup body);

}
