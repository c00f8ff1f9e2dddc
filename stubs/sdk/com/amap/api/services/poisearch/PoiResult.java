// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiResult): one page of the places a PoiSearch
// found and, when none, the other cities where the keyword finds some.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final ArrayList<PoiItem> pois;
    private final List<String> suggestionCities;

    PoiResult(ArrayList<PoiItem> pois, List<String> suggestionCities) {
        this.pois = pois;
        this.suggestionCities = suggestionCities;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public List<String> getSearchSuggestionCitys() {
        return suggestionCities;
    }

    /** Other keywords to try: the stand-in's table suggests none. */
    public List<String> getSearchSuggestionKeywords() {
        return new ArrayList<>();
    }
}
