package org.alvelia.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.stubserver.Store;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the merchant tests share: the popups, the me tab, list pages and the server's records. */
abstract class MerchantTestBase extends AppTest {

    /** The view of the latest dialog (the reason popup). */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first view of this type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    static String started(Intent i) {
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The me tab of MainActivity, once the user's home has loaded. */
    MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 3)).setup().get();
        waitFor(() -> text(main, R.id.tv_user_id).startsWith("ID:"));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** The list of the tab page whose fragment got this "category" argument. */
    static RecyclerView page(FragmentActivity a, String category) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (category.equals(f.getArguments().getString("category")) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.layout_base_refresh_list_data);
            }
        }
        throw new AssertionError("no page " + category);
    }

    static void waitForRows(Activity a, RecyclerView rv, int n) {
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.getChildCount() == n;
        });
    }

    JsonObject user(String id) {
        return server.store().user(id);
    }

    String balance(String userId) {
        return Store.str(user(userId), "assets_num");
    }

    JsonObject task(String id) {
        return server.store().find("tasks", "task_id", id);
    }

    static int num(JsonObject o, String key) {
        return Store.num(o, key);
    }

    /** The latest row of a wallet list of the user. */
    String lastRow(String table, String userId) {
        java.util.List<JsonObject> rows = server.store().where(table, "user_id", userId);
        return Store.str(rows.get(rows.size() - 1), "change_gold");
    }
}
