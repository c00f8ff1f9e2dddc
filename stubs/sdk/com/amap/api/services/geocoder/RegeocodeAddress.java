// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): where a point is (province,
// city and its code, district) and the places around it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String province, city, cityCode, district;
    private final List<PoiItem> pois;

    RegeocodeAddress(String province, String city, String cityCode, String district, List<PoiItem> pois) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.pois = pois;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
