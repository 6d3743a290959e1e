// Part of the stand-in for the Android support library's fragments (android.support.v4.app):
// the platform fragment that carries a support Fragment. The platform manager adds, shows and
// drives it; it does the platform's own work in each callback and then hands the callback on to
// the support fragment. It is a platform DialogFragment, which shows a dialog only for a support
// DialogFragment (from its onCreateDialog()) and acts as a plain platform fragment otherwise.
// The platform makes it anew (public, empty constructor) when it restores saved state: it then
// makes the support fragment anew from its arguments.
package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HostFragment extends android.app.DialogFragment {

    private Fragment mFragment;

    public HostFragment() {
    }

    HostFragment(Fragment fragment) {
        mFragment = fragment;
    }

    Fragment getFragment() {
        if (mFragment == null) {
            mFragment = Fragment.restore(this);
        }
        return mFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return ((DialogFragment) getFragment()).onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ((DialogFragment) getFragment()).onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((DialogFragment) getFragment()).onDismiss(dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getFragment().onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getFragment() instanceof DialogFragment)) {
            setShowsDialog(false); // the platform chose from the container: only dialog fragments show one
        }
        getFragment().onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getFragment().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getFragment().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getFragment().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getFragment().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFragment().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getFragment().onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getFragment().onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getFragment().onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        getFragment().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragment().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getFragment().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getFragment().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getFragment().onDetach();
    }

    @Override
    public String toString() {
        return "HostFragment{" + Integer.toHexString(System.identityHashCode(this)) + " of " + mFragment + "}";
    }
}
