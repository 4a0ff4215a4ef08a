/*
 * Builds a driving-route deep link for each of the three map apps and opens it only when that app
 * is installed. The destination's name is URL-encoded, and the caller's package name is sent as
 * the source. A non-Activity context gets a new task for the start.
 */
package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens driving directions to a point in the Tencent, Amap or Baidu map app. Tencent and Amap take
 * GCJ-02 coordinates, Baidu takes BD-09. Shows a toast when the map app is not installed.
 */
public class DaoHangUtils {

    private static final String TENCENT_PACKAGE = "com.tencent.map";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static void openTencent(Context context, double lat, double lon, String name) {
        // lat and lon are appended as Java's double text, such as 39.9 or 1.0E-4 for very small
        // values.
        String uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name)
                + "&tocoord=" + lat + "," + lon + "&referer=" + context.getPackageName();
        open(context, TENCENT_PACKAGE, uri, "请先安装腾讯地图");
    }

    public static void openGaoDeMap(Context context, double lat, double lon, String name) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=0&t=0";
        open(context, GAODE_PACKAGE, uri, "请先安装高德地图");
    }

    public static void openBaiduMap(Context context, double lat, double lon, String name) {
        // coord_type=bd09ll tells Baidu the point is BD-09, so lat and lon passed here must
        // already be BD-09, for example as returned by GPSUtil.gcj02_To_Bd09.
        String uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lon
                + "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        open(context, BAIDU_PACKAGE, uri, "请先安装百度地图");
    }

    private static void open(Context context, String packageName, String uri, String notInstalled) {
        // If the package is missing, only the toast is shown and no activity is started.
        if (!isInstalled(context, packageName)) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits the intent to that map app, so no chooser appears and no other app can
        // take the link.
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is how absence is detected.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
