package org.alvelia.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/** Opens MainActivity on a tab and reads the screens it starts (the permission requests aside). */
abstract class TabTest extends AppTest {
    static final String U1 = "13800000001";
    static final String U2 = "13800000002";

    ActivityController<MainActivity> controller;

    MainActivity open(int tab) {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", tab)).setup();
        return controller.get();
    }

    static TabHost tabs(Activity a) {
        return a.findViewById(R.id.activity_main_tabhost);
    }

    /** The label of a tab's indicator, once it shows its icon. */
    static String label(Activity a, String tag) {
        ShadowTabHost host = Shadow.extract(tabs(a));
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(host.getSpecByTag(tag));
        View indicator = spec.getIndicatorAsView();
        if (indicator.findViewById(R.id.layout_navbar_bottom_tab_img).getBackground() == null) throw new AssertionError("no icon");
        return ((TextView) indicator.findViewById(R.id.layout_navbar_bottom_tab_txt_name)).getText().toString();
    }

    /** The fragment of a tab, found by its tag (the class's simple name). */
    static Fragment fragment(MainActivity a, Class<?> c) {
        return a.getSupportFragmentManager().findFragmentByTag(c.getSimpleName());
    }

    static String nextClass(Activity a) {
        return waitForStarted(a).getComponent().getClassName();
    }
}
