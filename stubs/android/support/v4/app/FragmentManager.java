// Stand-in for the Android support library class android.support.v4.app.FragmentManager: the
// support manager of an activity (FragmentActivity.getSupportFragmentManager()) or of a fragment's
// children (Fragment.getChildFragmentManager()), built on the platform android.app.FragmentManager
// it wraps. It holds the support fragments' platform hosts and answers with the support fragments.
// Its tags are kept apart from the platform fragments' tags in the same platform manager, as the
// library keeps its fragments in a manager of its own.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private static final String TAG_PREFIX = "android.support:";

    final android.app.FragmentManager mBase;

    FragmentManager(android.app.FragmentManager base) {
        mBase = base;
    }

    /** The platform tag under which a support fragment's host is kept. */
    static String platformTag(String tag) {
        return tag == null ? null : TAG_PREFIX + tag;
    }

    /** The support tag of a host's platform tag (null for a tag that is not a support one). */
    static String supportTag(String platformTag) {
        return platformTag != null && platformTag.startsWith(TAG_PREFIX)
                ? platformTag.substring(TAG_PREFIX.length()) : null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mBase.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return mBase.executePendingTransactions();
    }

    public Fragment findFragmentById(int id) {
        Fragment found = Fragment.of(mBase.findFragmentById(id));
        if (found == null) {
            // The top fragment in that container may be a platform one: look for a support one there.
            List<Fragment> fragments = getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i).getId() == id) {
                    return fragments.get(i);
                }
            }
        }
        return found;
    }

    public Fragment findFragmentByTag(String tag) {
        return tag == null ? null : Fragment.of(mBase.findFragmentByTag(platformTag(tag)));
    }

    /** The support fragments the manager holds, in the order they were added. */
    public List<Fragment> getFragments() {
        List<Fragment> out = new ArrayList<>();
        for (android.app.Fragment f : mBase.getFragments()) {
            Fragment support = Fragment.of(f);
            if (support != null) {
                out.add(support);
            }
        }
        return out;
    }

    public void popBackStack() {
        mBase.popBackStack();
    }
}
