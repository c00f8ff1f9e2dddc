// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeQuery): a reverse geocode of a point,
// with the radius (metres) to list places in; the coordinates are taken as AMap's ("autonavi").
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
