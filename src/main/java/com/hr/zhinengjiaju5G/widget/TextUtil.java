package com.hr.zhinengjiaju5G.widget;

/**
 * String checks.
 */
public class TextUtil {

    /**
     * True for null and for text made only of whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
