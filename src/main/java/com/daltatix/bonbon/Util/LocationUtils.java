/*
 * Singleton that obtains one device location, reverse-geocodes it on a background thread to
 * locality plus sub-locality, and posts the text to the CallBack on the main thread, with "" on
 * failure. startLocation() picks GPS, otherwise network. When neither is enabled it opens the
 * system location settings from an Activity, and setOnActivityResult retries once the host
 * forwards that result. A cached last-known fix is used at once; otherwise the listener waits for
 * an update and unregisters itself on the first one.
 */
package com.daltatix.bonbon.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

/**
 * 系统定位：取得一次位置后反查地址（市+区），通过 CallBack 在主线程返回，失败为 ""
 */
public class LocationUtils {
    /**
     * Request code the host Activity must pass back through setOnActivityResult for a retry after
     * the settings screen.
     */
    private static final int REQUEST_LOCATION_SETTINGS = 7571;
    private static LocationUtils instance;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Application context for the Geocoder. mContextRef holds the caller weakly and is used only
     * to launch the settings screen from an Activity.
     */
    private Context mContext;
    private WeakReference<Context> mContextRef;
    private CallBack mCallBack;
    /**
     * Unregisters on the first fix, so one location leads to one address lookup.
     */
    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            removeLocationUpdatesListener();
            onLocation(location);
        }
    };

    private LocationUtils(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        // Every getInstance call replaces both contexts, so the latest caller's Activity is the
        // one that receives the settings request.
        instance.mContext = context.getApplicationContext();
        instance.mContextRef = new WeakReference<>(context);
        return instance;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void startLocation() {
        String provider = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            // If the caller is not an Activity or has been garbage-collected, the callback gets ""
            // right away instead of opening settings.
            Context context = mContextRef == null ? null : mContextRef.get();
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
            } else {
                report("");
            }
            return;
        }
        try {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocation(last);
            } else {
                // Asks for updates at least 2000 ms apart with no minimum distance, delivered on
                // the main looper.
                mLocationManager.requestLocationUpdates(provider, 2000, 0, mListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            report("");
        }
    }

    public void removeLocationUpdatesListener() {
        mLocationManager.removeUpdates(mListener);
    }

    /**
     * 从系统定位设置页返回后重新定位
     */
    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                startLocation();
            } else {
                report("");
            }
        }
    }

    private void onLocation(Location location) {
        Context context = mContext.getApplicationContext();
        // getFromLocation blocks on I/O, so it runs off the main thread, and report() hands the
        // result back to the main thread.
        new Thread(() -> {
            String result = "";
            try {
                List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address address = list.get(0);
                    // Null parts become "", so an address with a locality but no sub-locality
                    // yields only the locality name.
                    result = (address.getLocality() == null ? "" : address.getLocality())
                            + (address.getSubLocality() == null ? "" : address.getSubLocality());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            report(result);
        }).start();
    }

    private void report(String address) {
        // mCallBack is read when the post runs, so a callback set in the meantime is the one that
        // receives the result.
        mHandler.post(() -> {
            if (mCallBack != null) {
                mCallBack.address(address);
            }
        });
    }

    public interface CallBack {
        void address(String address);
    }
}
