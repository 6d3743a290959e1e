package com.yx19196.yllive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;

/**
 * What the tests and the run command share: the game-server stand-in the app is pointed at, and
 * ways to let the app's main looper and background work run, follow it from screen to screen and
 * read what a screen shows.
 */
public final class TestApp {

    /**
     * One server for every test in this JVM; nothing here stops or resets it.
     */
    private static GameServer server;

    private TestApp() {
    }

    /** Starts the server stand-in once and points both versions of the app at it. Call before the app is created. */
    public static synchronized GameServer server() {
        if (server == null) {
            try {
                server = GameServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // These properties are what points the app at the server, so they have to be in place
            // before the app is created.
            System.setProperty("yllive.server", server.getBaseUrl());
            System.setProperty("yllive.legacy.server", server.getLegacyBaseUrl());
        }
        return server;
    }

    /** Runs the main looper (and lets background threads answer) for about the given time. */
    public static void idle(long millis) {
        // Each round gives the looper 50 ms of its own clock and other threads 20 ms of real time,
        // so idle(500) is 10 rounds and about 200 ms of real waiting. A millis of 0 or less skips
        // the loop and only runs what is already due.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the app until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // 300 rounds, each 50 ms of looper clock, the check and a 30 ms real sleep. A condition
        // that already holds returns after one looper run, without sleeping.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception e) {
                // A condition that throws ends the wait at once instead of being retried.
                throw new IllegalStateException(e);
            }
            sleep(30);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts an activity the way the system would, and runs it until its first answers are in. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // Butter Knife turns clicks off until a post on the main looper turns them on again; a test
        // that ended right after a click would leave them off for the next one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // setup() takes the activity through create, start, resume and on to visible; the idle
        // then lets its first background work answer.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(500);
        return activity;
    }

    /**
     * Waits for the activity to start another screen, then starts that screen (intents without a
     * screen, e.g. permission requests, are passed over).
     */
    public static Activity follow(final Activity from) throws ClassNotFoundException {
        final Intent[] next = new Intent[1];
        waitFor("a screen started from " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                // Takes every started intent off the queue, so those passed over are gone and a
                // later follow() will not see them.
                while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null) {
                        next[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        // next[0] is set by now, since waitFor returns only after the callable has found an intent
        // with a screen.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return launch(cls, next[0]);
    }

    /** A form post to the server stand-in, as another device would make it; answers the body. No token header if null. */
    public static String post(String url, String form, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("Token", token);
        }
        OutputStream out = c.getOutputStream();
        // The form must come already URL-encoded; it is sent as UTF-8 bytes.
        out.write(form.getBytes("UTF-8"));
        out.close();
        // "\\A" matches only at the start of the input, so the whole body comes back as one token
        // and an empty body gives "". An error status makes getInputStream() throw an IOException.
        Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        String body = in.hasNext() ? in.next() : "";
        in.close();
        return body;
    }

    /** The texts a person sees on the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * True if any one text contains the given text. Texts are not joined, so a phrase split across
     * two views is not found.
     */
    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** One line for the run command: the activity and what it shows. */
    public static String screen(Activity activity) {
        return activity.getClass().getName() + " " + texts(activity);
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and the rest trimmed, so empty labels never show up as
            // entries.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set. The caller's loop goes on regardless, and every later
            // sleep then returns at once.
            Thread.currentThread().interrupt();
        }
    }
}
