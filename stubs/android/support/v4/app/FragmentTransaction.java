// Stand-in for the Android support library class android.support.v4.app.FragmentTransaction: a
// transaction of support fragments, built on the platform android.app.FragmentTransaction it
// wraps; each step acts on the fragments' platform hosts.
package android.support.v4.app;

public class FragmentTransaction {


    final android.app.FragmentTransaction mBase;

    FragmentTransaction(android.app.FragmentTransaction base) {
        mBase = base;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        // The tag reaches the platform manager with a prefix (null stays null), unlike the
        // library, whose own fragment manager keeps the tag as given.
        mBase.add(fragment.hostForAdd(), FragmentManager.platformTag(tag));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mBase.add(containerViewId, fragment.hostForAdd(), FragmentManager.platformTag(tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mBase.replace(containerViewId, fragment.hostForAdd(), FragmentManager.platformTag(tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mBase.remove(fragment.host());
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mBase.hide(fragment.host());
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mBase.show(fragment.host());
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mBase.detach(fragment.host());
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mBase.attach(fragment.host());
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mBase.addToBackStack(name);
        return this;
    }

    public int commit() {
        return mBase.commit();
    }

    public int commitAllowingStateLoss() {
        return mBase.commitAllowingStateLoss();
    }
}
