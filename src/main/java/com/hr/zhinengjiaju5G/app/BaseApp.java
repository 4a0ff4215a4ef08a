package com.hr.zhinengjiaju5G.app;

import android.app.Application;

/**
 * Parent of MyApplication.
 */
public class BaseApp extends Application {
}
