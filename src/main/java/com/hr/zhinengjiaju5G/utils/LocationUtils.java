package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.os.Looper;

import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * One location fix from the Tencent location SDK, posted as a TencentLocation to the bus key
 * "updateCityCode". Nothing is posted when no fix is obtained.
 */
public class LocationUtils {

    private final Context mContext;

    public LocationUtils(Context context) {
        mContext = context;
    }

    public void initLocation() {
        if (mContext == null) {
            return;
        }
        try {
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                    .setAllowGPS(true);
            TencentLocationManager.getInstance(mContext.getApplicationContext())
                    .requestSingleFreshLocation(request, new TencentLocationListener() {
                        @Override
                        public void onLocationChanged(TencentLocation location, int error, String reason) {
                            if (error == TencentLocation.ERROR_OK && location != null) {
                                RxFlowableBus.getInstance().post("updateCityCode", location);
                            }
                        }

                        @Override
                        public void onStatusUpdate(String name, int status, String desc) {
                        }
                    }, Looper.getMainLooper());
        } catch (RuntimeException | LinkageError e) {
            // The SDK could not start (no key, no native library, ...): no fix.
            e.printStackTrace();
        }
    }
}
