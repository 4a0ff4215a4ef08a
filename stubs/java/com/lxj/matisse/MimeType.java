// Replacement of library Matisse (only the members this app calls).
package com.lxj.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The kinds of media a picker may offer. */
public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    final String pattern;

    MimeType(String pattern) {
        this.pattern = pattern;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
