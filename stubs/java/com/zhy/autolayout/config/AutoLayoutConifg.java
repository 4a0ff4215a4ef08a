// Replacement of library AutoLayout (only the members this app calls).
package com.zhy.autolayout.config;

/**
 * Configuration holder of the screen-size scaling. No layout here scales by it, so the setting is
 * not kept.
 */
public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Measure against the full device screen rather than the area without system bars. */
    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
