// Stand-in for the Android support library class android.support.v4.app.Fragment: the library's
// own fragment type, with its signatures (getActivity() is a FragmentActivity, the managers are
// support managers), built on the platform android.app.Fragment that does the work: each support
// fragment is paired with a platform host fragment (HostFragment) that the platform manager
// drives and that hands every callback on to it.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Has only part of the library's API: isAdded(), getFragmentManager(), setRetainInstance() and
 * setHasOptionsMenu(), among others, are absent.
 */
public class Fragment {

    /** Keys of the host's arguments: the support fragment's class and its own arguments. */
    static final String HOST_CLASS = "android.support:fragment_class";
    static final String HOST_ARGS = "android.support:fragment_args";

    android.app.Fragment mHost;
    private Bundle mArguments;
    private FragmentManager mChildFragmentManager;

    public Fragment() {
    }

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            ClassLoader loader = context != null ? context.getClassLoader() : Fragment.class.getClassLoader();
            Fragment f = (Fragment) Class.forName(fname, true, loader).getConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        } catch (ReflectiveOperationException e) {
            throw new InstantiationException("Unable to instantiate fragment " + fname
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }

    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String msg, Exception cause) {
            super(msg, cause);
        }
    }

    // ---- the platform host -------------------------------------------------------------------

    /** The platform fragment that carries this one; made on first need. */
    android.app.Fragment host() {
        if (mHost == null) {
            mHost = new HostFragment(this);
        }
        return mHost;
    }

    /** The host, its arguments naming this fragment's class so the platform can restore the pair. */
    android.app.Fragment hostForAdd() {
        android.app.Fragment host = host();
        if (host.getArguments() == null) {
            Bundle hostArgs = new Bundle();
            hostArgs.putString(HOST_CLASS, getClass().getName());
            hostArgs.putBundle(HOST_ARGS, mArguments);
            host.setArguments(hostArgs);
        }
        return host;
    }

    /** The support fragment a platform fragment carries, or null for a plain platform fragment. */
    static Fragment of(android.app.Fragment fragment) {
        if (fragment instanceof HostFragment) {
            return ((HostFragment) fragment).getFragment();
        }
        return null;
    }

    /** A support fragment made anew for a host the platform restored from saved state. */
    static Fragment restore(android.app.Fragment host) {
        Bundle hostArgs = host.getArguments();
        String fname = hostArgs != null ? hostArgs.getString(HOST_CLASS) : null;
        if (fname == null) {
            throw new IllegalStateException("Host fragment " + host + " carries no support fragment");
        }
        Fragment f = instantiate(host.getActivity(), fname, hostArgs.getBundle(HOST_ARGS));
        f.mHost = host;
        return f;
    }

    // ---- state, handed on to the host ---------------------------------------------------------

    public void setArguments(Bundle args) {
        // No check here, while the library throws IllegalStateException when arguments are set
        // after the fragment is added and its state saved.
        mArguments = args;
        if (mHost != null && mHost.getArguments() != null) {
            mHost.getArguments().putBundle(HOST_ARGS, args);
        }
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mHost == null ? null : (FragmentActivity) mHost.getActivity();
    }

    public Context getContext() {
        return mHost == null ? null : mHost.getContext();
    }

    public final Resources getResources() {
        if (mHost == null || mHost.getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mHost.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final FragmentManager getChildFragmentManager() {
        android.app.FragmentManager base = host().getChildFragmentManager();
        if (mChildFragmentManager == null || mChildFragmentManager.mBase != base) {
            mChildFragmentManager = new FragmentManager(base);
        }
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mHost == null ? null : of(mHost.getParentFragment());
    }

    public final int getId() {
        return mHost == null ? 0 : mHost.getId();
    }

    public final String getTag() {
        return mHost == null ? null : FragmentManager.supportTag(mHost.getTag());
    }

    public View getView() {
        return mHost == null ? null : mHost.getView();
    }

    public final boolean isDetached() {
        return mHost != null && mHost.isDetached();
    }

    public final boolean isVisible() {
        return mHost != null && mHost.isVisible();
    }

    public void setMenuVisibility(boolean menuVisible) {
        host().setMenuVisibility(menuVisible);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        host().setUserVisibleHint(isVisibleToUser);
    }

    public boolean getUserVisibleHint() {
        return mHost == null || mHost.getUserVisibleHint();
    }

    public void startActivity(Intent intent) {
        attachedHost().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        attachedHost().startActivityForResult(intent, requestCode);
    }

    private android.app.Fragment attachedHost() {
        if (mHost == null || mHost.getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mHost;
    }

    // ---- callbacks, called by the host as the platform drives it -------------------------------

    public void onAttach(Context context) {
        Activity activity = mHost == null ? null : mHost.getActivity();
        if (activity != null) {
            onAttach(activity);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    /**
     * Empty bodies here, while the library's lifecycle callbacks such as onCreate also record that
     * super was called, and its manager throws SuperNotCalledException when an override skips it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onLowMemory() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    @Override
    public String toString() {
        // The format differs from the library, which writes Name{hash #index id=0xid tag}, while
        // this stub writes Name{hash} tag=tag.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('{').append(Integer.toHexString(System.identityHashCode(this))).append('}');
        if (getTag() != null) {
            sb.append(" tag=").append(getTag());
        }
        return sb.toString();
    }
}
