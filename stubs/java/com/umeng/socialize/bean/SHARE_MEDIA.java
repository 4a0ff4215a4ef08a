/*
 * Stand-in for the share and third-party sign-in service: the platforms (only the members this app calls).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE
}
