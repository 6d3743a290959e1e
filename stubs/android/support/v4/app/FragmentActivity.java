// Stand-in for the Android support library class android.support.v4.app.FragmentActivity,
// built on the platform android.app.Activity and its fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    private FragmentManager mSupportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (mSupportFragmentManager == null) {
            mSupportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return mSupportFragmentManager;
    }
}
