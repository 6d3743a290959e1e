// Stand-in for the Android support library class android.support.v4.app.FragmentTransaction:
// it hands every step on to the platform android.app.FragmentTransaction it wraps.
package android.support.v4.app;

import android.view.View;

public class FragmentTransaction extends android.app.FragmentTransaction {

    private final android.app.FragmentTransaction mBase;

    FragmentTransaction(android.app.FragmentTransaction base) {
        mBase = base;
    }

    @Override
    public FragmentTransaction add(android.app.Fragment fragment, String tag) {
        mBase.add(fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, android.app.Fragment fragment) {
        mBase.add(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, android.app.Fragment fragment, String tag) {
        mBase.add(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, android.app.Fragment fragment) {
        mBase.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, android.app.Fragment fragment, String tag) {
        mBase.replace(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction remove(android.app.Fragment fragment) {
        mBase.remove(fragment);
        return this;
    }

    @Override
    public FragmentTransaction hide(android.app.Fragment fragment) {
        mBase.hide(fragment);
        return this;
    }

    @Override
    public FragmentTransaction show(android.app.Fragment fragment) {
        mBase.show(fragment);
        return this;
    }

    @Override
    public FragmentTransaction detach(android.app.Fragment fragment) {
        mBase.detach(fragment);
        return this;
    }

    @Override
    public FragmentTransaction attach(android.app.Fragment fragment) {
        mBase.attach(fragment);
        return this;
    }

    @Override
    public FragmentTransaction setPrimaryNavigationFragment(android.app.Fragment fragment) {
        mBase.setPrimaryNavigationFragment(fragment);
        return this;
    }

    @Override
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        mBase.setCustomAnimations(enter, exit);
        return this;
    }

    @Override
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        mBase.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public FragmentTransaction setTransition(int transit) {
        mBase.setTransition(transit);
        return this;
    }

    @Override
    public FragmentTransaction addSharedElement(View sharedElement, String name) {
        mBase.addSharedElement(sharedElement, name);
        return this;
    }

    @Override
    public FragmentTransaction setTransitionStyle(int styleRes) {
        mBase.setTransitionStyle(styleRes);
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        mBase.addToBackStack(name);
        return this;
    }

    @Override
    public FragmentTransaction disallowAddToBackStack() {
        mBase.disallowAddToBackStack();
        return this;
    }

    @Override
    public FragmentTransaction setBreadCrumbTitle(int res) {
        mBase.setBreadCrumbTitle(res);
        return this;
    }

    @Override
    public FragmentTransaction setBreadCrumbTitle(CharSequence text) {
        mBase.setBreadCrumbTitle(text);
        return this;
    }

    @Override
    public FragmentTransaction setBreadCrumbShortTitle(int res) {
        mBase.setBreadCrumbShortTitle(res);
        return this;
    }

    @Override
    public FragmentTransaction setBreadCrumbShortTitle(CharSequence text) {
        mBase.setBreadCrumbShortTitle(text);
        return this;
    }

    @Override
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        mBase.setReorderingAllowed(reorderingAllowed);
        return this;
    }

    @Override
    public FragmentTransaction runOnCommit(Runnable runnable) {
        mBase.runOnCommit(runnable);
        return this;
    }

    @Override
    public boolean isEmpty() {
        return mBase.isEmpty();
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return mBase.isAddToBackStackAllowed();
    }

    @Override
    public int commit() {
        return mBase.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return mBase.commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        mBase.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        mBase.commitNowAllowingStateLoss();
    }
}
