package com.raldanor.mvp.module.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.raldanor.mvp.module.login.LoginActivity;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;
import com.yx19196.yllive.TestApp;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * What the home, game, search, mall and task job tests share: logging in through the app's login screen, and
 * finding and tapping what a screen shows.
 */
public final class Screens {

    /**
     * Only static helpers; no instances.
     */
    private Screens() {
    }

    /** Registers the user at the server stand-in, then logs in through the app's LoginActivity. */
    public static void login(String name, String password) throws Exception {
        // Registration goes straight to the server. "state":"0" in the raw answer is success, the
        // same code the account tests check.
        String answer = TestApp.post(TestApp.server().getBaseUrl() + "api/register", "username=" + name + "&password=" + password, "");
        assertTrue(answer, answer.contains("\"state\":\"0\""));
        LoginActivity login = TestApp.launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_account)).setText(name);
        ((EditText) login.findViewById(R.id.et_passwd)).setText(password);
        login.findViewById(R.id.tv_login_submit).performClick();
        TestApp.waitFor("login of " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits on the app's own session, not on the login screen closing.
                return AndroidApplication.getInstances().getmUserProvider().hasLogin();
            }
        });
    }

    /** Waits until the activity shows the text. */
    public static void waitText(final Activity activity, final String text) {
        TestApp.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestApp.shows(activity, text);
            }
        });
    }

    /** The first shown TextView under the root whose text is exactly the given one, or null. */
    public static TextView findText(View root, String text) {
        // A subtree that is not VISIBLE is skipped whole, so its text is never found. Search is
        // depth first and returns the first match in child order.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The view's text is trimmed before comparing, but the query itself must match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what a person taps to reach the text: the text itself or the nearest row around it that answers a tap. */
    public static void tap(Activity activity, String text) {
        TextView view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + TestApp.screen(activity));
        }
        View v = view;
        // Climbs until some view listens for clicks. A list row usually has no listener of its
        // own, so inside an AdapterView the tap goes through performItemClick, which reaches the
        // list's item listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                TestApp.idle(100);
                return;
            }
            v = (View) v.getParent();
        }
        // If nothing up the tree listens, the topmost view gets the click, which then has no
        // effect.
        v.performClick();
        TestApp.idle(100);
    }

    /** Taps the view with the id that sits beside the text (e.g. a section's "more" arrow beside its title). */
    public static void tapBeside(Activity activity, String text, int id) {
        TextView view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + TestApp.screen(activity));
        }
        // Only the direct parent is searched, so the target must share a container with the text.
        View row = (View) view.getParent();
        row.findViewById(id).performClick();
        TestApp.idle(100);
    }
}
