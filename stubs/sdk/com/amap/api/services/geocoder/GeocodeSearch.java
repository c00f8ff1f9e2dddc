// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): the reverse geocode, answered from
// the stand-in's table of places (core.Places) instead of the online service. The point lies where the nearest place
// within the radius lies (no place: no province, city or district); its places are those within the radius, nearest
// first. The answer comes on the main thread after the call returns, with code 1000 (success).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        List<Places.Place> near = Places.within(query.point, query.radius);
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place p : near) pois.add(p.item());
        Places.Place at = near.isEmpty() ? null : near.get(0);
        RegeocodeResult result = new RegeocodeResult(at == null ? new RegeocodeAddress(null, null, null, null, pois)
                : new RegeocodeAddress(at.province, at.city, at.cityCode, at.district, pois));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, 1000);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
