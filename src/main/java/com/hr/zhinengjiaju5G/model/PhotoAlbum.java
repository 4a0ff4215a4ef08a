/*
 * A plain serializable pair of a photo URL string and an int type, with no BaseEntity parent and
 * no response_data wrapper.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class PhotoAlbum implements Serializable {

    private String photoUrl;
    private int type;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
