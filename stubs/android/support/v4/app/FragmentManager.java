// Stand-in for the Android support library class android.support.v4.app.FragmentManager:
// it hands every call on to the platform android.app.FragmentManager it wraps, so a support
// manager goes wherever a platform one (Fragment.getChildFragmentManager()) goes.
package android.support.v4.app;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public class FragmentManager extends android.app.FragmentManager {

    private final android.app.FragmentManager mBase;

    FragmentManager(android.app.FragmentManager base) {
        mBase = base;
    }

    /** The platform manager behind a support or platform manager. */
    static android.app.FragmentManager unwrap(android.app.FragmentManager fm) {
        while (fm instanceof FragmentManager) {
            fm = ((FragmentManager) fm).mBase;
        }
        return fm;
    }

    /** A support fragment as such; other fragments (a support DialogFragment) are not support fragments. */
    private static Fragment asSupport(android.app.Fragment fragment) {
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mBase.beginTransaction());
    }

    @Override
    public boolean executePendingTransactions() {
        return mBase.executePendingTransactions();
    }

    @Override
    public Fragment findFragmentById(int id) {
        return asSupport(mBase.findFragmentById(id));
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        return asSupport(mBase.findFragmentByTag(tag));
    }

    @Override
    public void popBackStack() {
        mBase.popBackStack();
    }

    @Override
    public boolean popBackStackImmediate() {
        return mBase.popBackStackImmediate();
    }

    @Override
    public void popBackStack(String name, int flags) {
        mBase.popBackStack(name, flags);
    }

    @Override
    public boolean popBackStackImmediate(String name, int flags) {
        return mBase.popBackStackImmediate(name, flags);
    }

    @Override
    public void popBackStack(int id, int flags) {
        mBase.popBackStack(id, flags);
    }

    @Override
    public boolean popBackStackImmediate(int id, int flags) {
        return mBase.popBackStackImmediate(id, flags);
    }

    @Override
    public int getBackStackEntryCount() {
        return mBase.getBackStackEntryCount();
    }

    @Override
    public BackStackEntry getBackStackEntryAt(int index) {
        return mBase.getBackStackEntryAt(index);
    }

    @Override
    public void addOnBackStackChangedListener(OnBackStackChangedListener listener) {
        mBase.addOnBackStackChangedListener(listener);
    }

    @Override
    public void removeOnBackStackChangedListener(OnBackStackChangedListener listener) {
        mBase.removeOnBackStackChangedListener(listener);
    }

    @Override
    public void putFragment(Bundle bundle, String key, android.app.Fragment fragment) {
        mBase.putFragment(bundle, key, fragment);
    }

    @Override
    public android.app.Fragment getFragment(Bundle bundle, String key) {
        return mBase.getFragment(bundle, key);
    }

    @Override
    public List<android.app.Fragment> getFragments() {
        return mBase.getFragments();
    }

    @Override
    public android.app.Fragment.SavedState saveFragmentInstanceState(android.app.Fragment f) {
        return mBase.saveFragmentInstanceState(f);
    }

    @Override
    public boolean isDestroyed() {
        return mBase.isDestroyed();
    }

    @Override
    public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks cb, boolean recursive) {
        mBase.registerFragmentLifecycleCallbacks(cb, recursive);
    }

    @Override
    public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallbacks cb) {
        mBase.unregisterFragmentLifecycleCallbacks(cb);
    }

    @Override
    public android.app.Fragment getPrimaryNavigationFragment() {
        return mBase.getPrimaryNavigationFragment();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        mBase.dump(prefix, fd, writer, args);
    }

    @Override
    public boolean isStateSaved() {
        return mBase.isStateSaved();
    }
}
