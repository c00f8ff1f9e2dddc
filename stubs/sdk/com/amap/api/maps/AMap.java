// Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap): the "my location" layer, fed by the device's
// LocationManager (last known fix, then updates while the map is resumed).
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final LocationManager locationManager;
    private final LocationListener updates = this::deliver;
    private OnMyLocationChangeListener listener;
    private boolean enabled, active = true;

    AMap(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.enabled = enabled;
        update();
    }

    /** Not kept: no dot is drawn, and fixes come while resumed whatever the type (MapAct uses the first only). */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.listener = listener;
        update();
    }

    void setActive(boolean active) {
        this.active = active;
        update();
    }

    private void deliver(Location location) {
        if (listener != null) listener.onMyLocationChange(location);
    }

    private void update() {
        try {
            locationManager.removeUpdates(updates);
            if (!enabled || !active || listener == null) return;
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                locationManager.requestLocationUpdates(provider, 1000, 0, updates);
            }
            if (last != null) deliver(last);
        } catch (SecurityException e) {
            // no location permission: the layer shows no position, as the SDK does
        }
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
