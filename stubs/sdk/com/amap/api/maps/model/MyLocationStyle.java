// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): how the location dot looks; nothing is
// drawn here.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
