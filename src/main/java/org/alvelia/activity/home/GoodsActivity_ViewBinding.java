/*
 * Looks up GoodsActivity's annotated views in the given source, stores them in its fields, and
 * sends clicks on the tv_sousuo and iv_duobao views to its onclick method. All binding happens in
 * the constructor. unbind clears those fields and listeners, and it may run only once per binding.
 */
package org.alvelia.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class GoodsActivity_ViewBinding<T extends org.alvelia.activity.home.GoodsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    private View viewSousuo;
    private View viewDuobao;

    public GoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A required lookup fails if the id is missing from the layout or the view has another
        // type, so layout edits must keep these ids and types. The quoted text appears only in
        // that error.
        target.mRevList = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mRevList'", RecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.et_sousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'et_sousuo'", EditText.class);
        View view;
        view = finder.findRequiredView(source, R.id.tv_sousuo, "method 'onclick'");
        viewSousuo = view;
        // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a
        // fast double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        // Both clickable views share the same onclick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.iv_duobao, "method 'onclick'");
        viewDuobao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRevList = null;
        target.mRefreshLayout = null;
        target.et_sousuo = null;

        viewSousuo.setOnClickListener(null);
        viewSousuo = null;
        viewDuobao.setOnClickListener(null);
        viewDuobao = null;

        this.target = null;
    }
}
