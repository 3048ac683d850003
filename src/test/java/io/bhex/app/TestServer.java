package io.bhex.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import exchange.ExchangeServer;
import io.bhex.app.main.ui.MainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the exchange stand-in once for all tests, on a fresh copy of stubs/data for each test.
 */
public class TestServer {
    private static final String DATA = "target/test-data/";

    public static void reset() throws Exception {
        new ProcessBuilder("sh", "-c", "rm -rf " + DATA + " && cp -r stubs/data " + DATA).start().waitFor();
        if (System.getProperty("exchange.url") == null) {
            int port = ExchangeServer.start(DATA, 0).getAddress().getPort();
            System.setProperty("exchange.url", "http://localhost:" + port + "/");
        }
    }

    /**
     * Serves json at the path, or 404 when json is null.
     */
    public static void put(String path, String json) throws Exception {
        Files.deleteIfExists(Paths.get(DATA + path + ".json"));
        if (json != null) {
            Files.write(Paths.get(DATA + path + ".json"), json.getBytes());
        }
    }

    public static ActivityController<MainActivity> startMain(Intent intent, String shows) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        await(() -> text(controller.get().getWindow().getDecorView()).contains(shows));
        return controller;
    }

    /**
     * Runs the main thread, its clock moving 1 ms every 20 ms, until the condition holds and no request
     * is under way, as a late answer would run in the next test's start (5 s at most).
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !(condition.getAsBoolean() && noRequestUnderWay()); i++) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean noRequestUnderWay() {
        return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("HttpUtils"));
    }

    /**
     * The text of every shown TextView in the view, a line each.
     */
    public static String text(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return view.getVisibility() == View.VISIBLE ? text : "";
    }
}
