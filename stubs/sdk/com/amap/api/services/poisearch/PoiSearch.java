// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch): the keyword search of places in a city
// (by name or city code; none: everywhere), answered from the stand-in's table of places (core.Places) instead of the
// online service: the places whose name or address holds the keyword, a page at a time; the categories are not
// checked. The answer comes on the main thread after the call returns, with code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        List<String> otherCities = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (!p.matches(query.keyword)) continue;
            if (p.inCity(query.city)) found.add(p.item());
            else if (!otherCities.contains(p.city)) otherCities.add(p.city);
        }
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))),
                found.isEmpty() ? otherCities : new ArrayList<>());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20, pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
