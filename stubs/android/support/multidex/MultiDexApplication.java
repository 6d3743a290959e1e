// Stand-in for the Android support library class android.support.multidex.MultiDexApplication.
// The host loads every class from one class path, so there are no secondary dex files to install.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
