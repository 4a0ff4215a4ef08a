/*
 * Keeps one process-wide SharedPreferences handle in an eager singleton, opened in private mode
 * from the file "sp_utils".
 */
package com.hr.zhinengjiaju5G.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default SharedPreferences file, opened once by init.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_utils";

    private static final SPUtils INSTANCE = new SPUtils();

    private SharedPreferences mPreferences;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first call opens the file; later calls keep the existing handle, and mPreferences
     * stays null until init has run.
     */
    public void init(Application application) {
        if (mPreferences == null) {
            mPreferences = application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }
}
