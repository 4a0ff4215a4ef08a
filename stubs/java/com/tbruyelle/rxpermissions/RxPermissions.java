// Replacement of library RxPermissions (only the members this app calls).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Permission checks as an Observable. {@link #request} emits true when every permission is
 * granted; otherwise it asks for the missing ones with the system dialog and emits whether they
 * are granted once asked (a permission granted at install time, or already allowed, gives true;
 * the answer to a dialog still showing is not waited for).
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (allGranted(permissions)) {
                    return true;
                }
                ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
                return allGranted(permissions);
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
