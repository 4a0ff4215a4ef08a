/*
 * Each screen that extends this class adds itself to one static list that every activity shares,
 * and exitApp walks that list to finish the app. Permission requests go through a single pending
 * listener: requestRuntimePermission stores it and onRequestPermissionsResult consumes it once.
 * Subclasses that override onCreate or onDestroy must call super, or the list keeps stale entries
 * or misses new ones.
 */
package com.hr.zhinengjiaju5G.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hr.zhinengjiaju5G.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of live activities (added in onCreate, removed in onDestroy) and offers
 * permission requests, keyboard hiding and closing the whole app.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One request code is used for every request made here, so the result handler can tell its own
     * replies from those of other requests.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * The list is static and shared by every instance. Its entries are strong references, so an
     * activity stays reachable until its onDestroy removes it. It is not synchronized; the
     * lifecycle callbacks that change it run on the main thread.
     */
    public static List<Activity> mActivities = new ArrayList<>();

    protected Activity mActivity;
    protected Context mContext;

    /**
     * Only one listener can be pending. A second request made before the first result arrives
     * replaces it, and the first listener is then never called.
     */
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        mActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        mActivities.remove(this);
        super.onDestroy();
    }

    /**
     * Finishes every live activity.
     */
    public void exitApp() {
        // The loop runs over a copy because entries may leave mActivities while activities finish,
        // and changing the live list under the loop would risk a ConcurrentModificationException.
        List<Activity> copy = new ArrayList<>(mActivities);
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Hides the soft keyboard of the focused view.
     */
    public void hintKbJust() {
        View view = getCurrentFocus();
        if (view == null) {
            // With no focused view the decor view's window token is used, so the hide call still
            // targets this window.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks for the permissions not yet granted. The listener gets onGranted when all are granted
     * (at once if nothing has to be asked), otherwise onDenied with the refused ones.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // The listener is stored before any check so the result handler can find it. If everything
        // is already granted it stays set, but onGranted is called right away.
        mPermissionListener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Example: when two permissions are asked for and one is already granted, only the other
        // goes to the system dialog. When both are granted no dialog appears.
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or results that arrive with no listener pending, are
        // ignored.
        if (requestCode != PERMISSION_REQUEST_CODE || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A grantResults array shorter than permissions, including an empty one, counts every
            // unmatched permission as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The field is cleared before the callback so a listener that starts a new request from
        // inside its callback keeps its own listener instead of having it wiped afterwards.
        PermissionListener listener = mPermissionListener;
        mPermissionListener = null;
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
