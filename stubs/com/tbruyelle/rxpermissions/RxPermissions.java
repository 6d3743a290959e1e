/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (tbruyelle/RxPermissions 0.9, RxJava 1):
 * request(permissions...) emits true when the platform says every permission is granted. Before
 * Android M, or when all are granted already, it answers at once; otherwise it asks the user through
 * a headless fragment and emits whether all were granted once the answer comes back.
 */
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        return requestFromUser(permissions);
    }

    private boolean isGranted(String permission) {
        // A permission revoked by policy counts as not granted and is asked for, whereas the
        // library answers false for it without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Observable<Boolean> requestFromUser(String[] permissions) {
        FragmentManager fm = mActivity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.request(permissions, subject);
        return subject;
    }

    /** Headless fragment that asks the platform for permissions and hands the answer on. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private PublishSubject<Boolean> mSubject;

        public RequestFragment() {
            setRetainInstance(true);
        }

        @TargetApi(Build.VERSION_CODES.M)
        void request(String[] permissions, PublishSubject<Boolean> subject) {
            // A second request made before the first is answered replaces this subject, so the
            // first request never emits; the library keeps a subject per permission.
            mSubject = subject;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mSubject == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            PublishSubject<Boolean> subject = mSubject;
            mSubject = null;
            subject.onNext(granted);
            subject.onCompleted();
        }
    }
}
