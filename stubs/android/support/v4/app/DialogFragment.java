// Stand-in for the Android support library class android.support.v4.app.DialogFragment: a support
// Fragment that shows a dialog, built on the platform android.app.DialogFragment (its host,
// HostFragment), which makes, shows and dismisses the dialog.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    public static final int STYLE_NORMAL = android.app.DialogFragment.STYLE_NORMAL;
    public static final int STYLE_NO_FRAME = android.app.DialogFragment.STYLE_NO_FRAME;

    public DialogFragment() {
    }

    private android.app.DialogFragment dialogHost() {
        return (android.app.DialogFragment) host();
    }

    public void setStyle(int style, int theme) {
        dialogHost().setStyle(style, theme);
    }

    public void show(FragmentManager manager, String tag) {
        hostForAdd();
        dialogHost().show(manager.mBase, FragmentManager.platformTag(tag));
    }

    public void dismiss() {
        dialogHost().dismiss();
    }

    public void dismissAllowingStateLoss() {
        dialogHost().dismissAllowingStateLoss();
    }

    public Dialog getDialog() {
        return mHost == null ? null : dialogHost().getDialog();
    }

    public int getTheme() {
        return dialogHost().getTheme();
    }

    public void setCancelable(boolean cancelable) {
        dialogHost().setCancelable(cancelable);
    }

    /** Called by the host when the platform needs the dialog; by default a plain one in the fragment's theme. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
