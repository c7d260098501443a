package support;

import android.content.Context;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import app.ui.animation.AppConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import store.StoreServer;
import ui.MainActivity;

/** Runs each test against a fresh store stand-in, signed in as the data's first customer. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTest {
    protected StoreServer store;

    @Before
    public void startStore() throws Exception {
        store = new StoreServer(Path.of("stubs/store"), 0);
        AppConfig.storeUrl = store.url();
        AppConfig.sessionToken = "tok-ada";
        AppConfig.isWishlistEnabled = true;
        AppConfig.hideProfileIcon = false;
        AppConfig.postListViewType = "list";
        AppConfig.timeoutMillis = 10_000;
    }

    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /**
     * Closes the activities, then lets Compose's main-thread dispatcher finish its queue: it lives
     * on from test to test, and a dispatch that Robolectric drops at a test's end would stall it.
     */
    @After
    public void stopStore() {
        for (ActivityController<MainActivity> controller : launched) controller.pause().stop().destroy();
        launched.clear();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        store.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper and the store calls run until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting: " + what);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Points the app at a port where no store listens. */
    protected static void storeDown() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.storeUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
    }

    /**
     * Points the app at a store that takes calls and never answers, so that they time out after
     * 300 ms; close it when done.
     */
    protected static ServerSocket silentStore() throws IOException {
        ServerSocket silent = new ServerSocket(0);
        AppConfig.storeUrl = "http://127.0.0.1:" + silent.getLocalPort();
        AppConfig.timeoutMillis = 300;
        return silent;
    }

    /** The screen that the app shows now. */
    protected static Fragment shown(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the item [title] of the app bar's options menu and gives the screen it opens. */
    protected static Fragment tapMenuItem(MainActivity activity, String title) {
        Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        }
        return shown(activity);
    }

    protected static Fragment openFromMenu(String title) {
        return tapMenuItem(launch(), title);
    }

    /** Launches the app and opens [fragment] from it, as the app's own navigation does. */
    protected static <F extends Fragment> F open(F fragment) {
        MainActivity activity = launch();
        activity.navigateTo(fragment);
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }
}
