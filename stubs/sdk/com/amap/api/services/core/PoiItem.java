// Stand-in for the AMap search SDK (com.amap.api.services.core.PoiItem): a place (name, address, point) with the
// province, city and district a caller may write into it; the same place (by id) is equal; passes in an Intent.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the SDK's PoiItem, which also has getters for the id, point, province, city and district,
 * this stub has getters only for the title and the snippet.
 */
public class PoiItem implements Parcelable {
    private final String poiId, title, snippet;
    private final LatLonPoint point;
    private String provinceName, cityName, adName;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PoiItem && poiId.equals(((PoiItem) o).poiId);
    }

    @Override
    public int hashCode() {
        return poiId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(poiId);
        out.writeString(title);
        out.writeString(snippet);
        out.writeDouble(point.getLatitude());
        out.writeDouble(point.getLongitude());
        out.writeString(provinceName);
        out.writeString(cityName);
        out.writeString(adName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String poiId = in.readString(), title = in.readString(), snippet = in.readString();
            PoiItem item = new PoiItem(poiId, new LatLonPoint(in.readDouble(), in.readDouble()), title, snippet);
            item.provinceName = in.readString();
            item.cityName = in.readString();
            item.adName = in.readString();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
