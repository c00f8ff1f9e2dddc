// Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView): an empty view (no map tiles are drawn here) that gives
// its AMap the activity's lifecycle.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(context);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.setActive(true);
    }

    public void onPause() {
        map.setActive(false);
    }

    public void onDestroy() {
        map.setActive(false);
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
