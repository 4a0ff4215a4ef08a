package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in SharedPreferences, by file name and key. A missing value reads as "".
 */
public class SpStorage {

    public static String getStringValue(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void setStringValue(Context context, String fileName, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }
}
