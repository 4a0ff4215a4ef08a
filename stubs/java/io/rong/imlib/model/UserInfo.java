/*
 * Stand-in for the IM and video call service: a user's id, name and portrait (only the members this app calls).
 * Nothing reads them here, so they are not kept.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
