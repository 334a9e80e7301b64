package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import backend.Backend;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Activity.LoginSignupActivity;
import com.lorsarix.lorsarix.Activity.SplashActivity;
import com.lorsarix.lorsarix.connection.RetrofitClient;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import keystore.AndroidKeyStoreProvider;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as its users do: from the launcher, against the backend stand-in started in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        AndroidKeyStoreProvider.install();
        backend = Backend.start("127.0.0.1", 0);
        System.setProperty("lorsarix.portal.url", backend.portalUrl());
        System.setProperty("lorsarix.legacy.url", backend.legacyUrl());
        System.setProperty("lorsarix.legacy.login.url", backend.legacyUrl());
    }

    @After
    public void stopBackend() throws InterruptedException {
        // a reply still on its way would reach the next test's main looper: let it land in this one's, left unrun
        Dispatcher calls = calls();
        for (long end = System.currentTimeMillis() + 30000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        backend.stop();
    }

    private static Dispatcher calls() {
        return ((OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher();
    }

    /** Idles the main looper until no reply is on its way, those that the replies ask for included. */
    protected static void settle() {
        waitFor("the replies on their way", () -> calls().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Idles the main looper (where OkHttp's callbacks arrive) until the condition holds, for 30 s at most. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Does the steps while the backend holds its replies (its store waits for them), so that they land after. */
    protected void beforeTheReplies(Runnable steps) {
        synchronized (backend.store()) {
            steps.run();
        }
    }

    /** Takes the screen shown in the container away, as leaving it (or turning the device) does. */
    protected static void leave(HomeActivity home, int container) {
        androidx.fragment.app.FragmentManager screens = home.getSupportFragmentManager();
        screens.beginTransaction().remove(screens.findFragmentById(container)).commitNow();
    }

    /** Starts the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        startedActivity(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The latest activity (not a permission request) that the given one started, without taking it. */
    protected static Intent startedActivity(Activity from) {
        Intent i;
        while ((i = shadowOf(from).peekNextStartedActivity()) != null && i.getComponent() == null) {
            shadowOf(from).getNextStartedActivity(); // a permission request
        }
        return i;
    }

    /** The launcher intent of the manifest, splash, then after 3 s the login screen. */
    protected LoginSignupActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash, LoginSignupActivity.class);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logs in with the client id, user and password; returns the home screen once api/admin/me has answered. */
    protected HomeActivity login(String user, String password) {
        LoginSignupActivity login = launch();
        type(login, R.id.clientid, "demo");
        type(login, R.id.email, user);
        type(login, R.id.password, password);
        login.findViewById(R.id.signin).performClick();
        waitFor("the home screen", () -> startedActivity(login) != null);
        HomeActivity home = follow(login, HomeActivity.class);
        waitFor("the home page", () -> home.findViewById(R.id.lay_task) != null);
        return home;
    }

    /** The text of the open dialog's message (layout singledialog / exitapp_fragment). */
    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue("dialog not showing", d.isShowing());
        return ((TextView) d.findViewById(R.id.errormsg)).getText().toString();
    }

    /** The text of the open dialog's message, "" while none shows. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null || !d.isShowing() ? null : d.findViewById(R.id.errormsg);
        return msg == null ? "" : msg.getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
    }

    /** Lays a signature pad out and draws one stroke on it, as a finger does. */
    protected static void draw(View pad) {
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 380, 140, 0));
    }

    /** Picks a suggestion of an auto-complete field as a tap on it does. */
    protected static void pick(AutoCompleteTextView field, String item) {
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (String.valueOf(field.getAdapter().getItem(i)).contains(item)) {
                field.setListSelection(i);
                field.performCompletion();
                return;
            }
        }
        throw new AssertionError("no suggestion " + item);
    }
}
