// Stand-in for the Android support library class android.support.v4.app.DialogFragment,
// built on the platform android.app.DialogFragment.
package android.support.v4.app;

public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        super.show(FragmentManager.unwrap(manager), tag);
    }
}
