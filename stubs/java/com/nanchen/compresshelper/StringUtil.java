// Replacement of library CompressHelper (only the members this app calls).
package com.nanchen.compresshelper;

public class StringUtil {

    /** True for null and for the empty string. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
