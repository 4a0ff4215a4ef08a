package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the language saved under file "language", key "language" (a language tag such as "en"
 * or "zh-CN") to the app's resources. Nothing saved means the system language.
 */
public class ChangeLanguageHelper {

    public static void init(Context context) {
        String tag = SpStorage.getStringValue(context, "language", "language");
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(Locale.forLanguageTag(tag));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
