package org.alvelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhotoImpl;

import org.alvelia.Pay.MyALipayUtils;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.stubserver.Store;
import org.alvelia.stubserver.StubServer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Clock;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/**
 * The shared base of the app's tests: the replacement server (started once, reset before each
 * test), a logged-in user, and waiting for the network the way the app receives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void resetServer() throws Exception {
        server = StubServer.shared();
        server.reset();
        UserManager.clear();
        // JVM-wide state that earlier tests changed or filled (a failing one may not have put it back)
        OriginalityApplication.getActivity().clear();
        Store.clock = Clock.systemDefaultZone();
        MyALipayUtils.setPaidForTest(false);
        TakePhotoImpl.setNextPicture(null);
    }

    /** Saves a login for a seed or registered phone, as LoginActivity does after a good login. */
    protected void login(String phone) {
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "username", phone);
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "phpsessid", "PHPSESSID=" + server.loginSession(phone));
        UserManager.getInstanse().getUser().setUsername(phone);
    }

    /** Runs the main looper until the condition holds (replies land there), for 15 s at most. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with exactly this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another screen, and returns its Intent (permission requests are skipped). */
    protected static Intent waitForStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** The text of a TextView of the activity. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root that shows exactly this text, or null. */
    protected static View withText(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), s);
            if (v != null) return v;
        }
        return null;
    }

    /** The view with this text in the latest dialog (a sheet's row, a button). */
    protected static View inDialog(String s) {
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s);
    }

    /** Presses the confirm button of the showing AlertDialog. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the pay password into the latest pay-password popup, presses 确定, and returns the popup. */
    protected static Dialog payWith(String pwd) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.findViewById(R.id.again_paypswd_pet) == null) continue;
            ((TextView) d.findViewById(R.id.again_paypswd_pet)).setText(pwd);
            d.findViewById(R.id.but_submit).performClick();
            return d;
        }
        throw new AssertionError("no pay password popup");
    }

    /** Taps a picture slot and the sheet's row (拍照 / 从相册选取); the camera stand-in hands back the returned picture. */
    protected static File pick(Activity a, int slot, String row) throws Exception {
        File f = Files.createTempFile("pick", ".png").toFile();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        TakePhotoImpl.setNextPicture(f);
        click(a, slot);
        inDialog(row).performClick();
        return f;
    }

    /** The Intent that a start method, called from a plain screen, sends. */
    protected static Intent startedBy(Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Sets up the screen that an Intent the app sent names. */
    protected static <T extends Activity> T open(Intent intent, Class<T> type) {
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the screen's list holds n rows, then lays them all out. */
    protected static RecyclerView rows(Activity a, int n) {
        return rows(a.getWindow().getDecorView(), n);
    }

    protected static RecyclerView rows(View root, int n) {
        RecyclerView rv = root.findViewById(R.id.layout_base_refresh_list_data);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** A text of a laid-out list row. */
    protected static String cell(RecyclerView rv, int row, int id) {
        return text(rv.getChildAt(row), id);
    }
}
