/*
 * Looks up GoodsDetailActivity's annotated views in the given source, stores them in its fields,
 * and sends pay-button clicks to the activity's onclick. All binding happens in the constructor.
 * unbind clears the fields and the listener, and it may run only once.
 */
package org.alvelia.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.alvelia.R;

public class GoodsDetailActivity_ViewBinding<T extends org.alvelia.activity.home.GoodsDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the pay button.
     */
    private View viewBtnPay;

    public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A required lookup fails if the id is missing or the view has another type, so the layout
        // must keep these ids and types.
        target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tv_good_title = finder.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tv_good_title'", TextView.class);
        target.mHomeBanner = finder.findRequiredViewAsType(source, R.id.fragment_home_banner, "field 'mHomeBanner'", BGABanner.class);
        target.tv_good_price = finder.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
        View view;
        // One lookup serves both the btn_pay field and the click listener. castView then checks
        // that the found view really is a Button.
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onclick'");
        target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        viewBtnPay = view;
        // DebouncingOnClickListener ignores extra taps that come in quick succession, so a double
        // tap reaches onclick once.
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

        target.webview = null;
        target.tv_good_title = null;
        target.mHomeBanner = null;
        target.tv_good_price = null;
        target.btn_pay = null;

        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;

        this.target = null;
    }
}
