/*
 * Stand-in for the share and third-party sign-in service: the platforms' app keys (only the members this app
 * calls). The stand-in talks to no platform, so the keys are not used.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
