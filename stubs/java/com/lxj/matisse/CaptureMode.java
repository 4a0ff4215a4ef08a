// Replacement of library Matisse (only the members this app calls).
package com.lxj.matisse;

/** What the camera entry of the picker records: a photo, or a photo or a video. */
public enum CaptureMode {
    Image,
    All
}
