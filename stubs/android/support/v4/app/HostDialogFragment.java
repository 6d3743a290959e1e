// Part of the stand-in for the Android support library's fragments (android.support.v4.app):
// the platform android.app.DialogFragment that carries a support DialogFragment. The platform
// makes, shows and dismisses the dialog; each callback is handed on to the support fragment
// after the platform's own work, and the dialog itself comes from its onCreateDialog().
package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HostDialogFragment extends android.app.DialogFragment {

    private DialogFragment mFragment;

    public HostDialogFragment() {
    }

    HostDialogFragment(DialogFragment fragment) {
        mFragment = fragment;
    }

    DialogFragment getFragment() {
        if (mFragment == null) {
            mFragment = (DialogFragment) Fragment.restore(this);
        }
        return mFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return getFragment().onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getFragment().onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        getFragment().onDismiss(dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getFragment().onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        return "HostDialogFragment{" + Integer.toHexString(System.identityHashCode(this)) + " of " + mFragment + "}";
    }
}
