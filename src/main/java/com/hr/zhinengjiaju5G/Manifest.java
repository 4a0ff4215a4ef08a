/*
 * Holds the location permission-group name as a string constant.
 */
package com.hr.zhinengjiaju5G;

public final class Manifest {

    public static final class permission_group {
        
        public static final String LOCATION = "android.permission-group.LOCATION";
    }
}
