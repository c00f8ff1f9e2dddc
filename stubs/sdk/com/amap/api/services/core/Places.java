// Part of the stand-in for the AMap search SDK: its online place service, here a small table of places around West
// Lake in Hangzhou and in central Beijing (name, address, point, province, city and its code, district) that the
// geocoder and the place search answer from.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    public static final class Place {
        public final String province, city, cityCode, district;
        final String id, title, address;
        final LatLonPoint point;

        Place(String id, String title, String address, double latitude, double longitude, String province, String city,
              String cityCode, String district) {
            this.id = id;
            this.title = title;
            this.address = address;
            this.point = new LatLonPoint(latitude, longitude);
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
        }

        /** A new item each time: callers write into the items they get. */
        public PoiItem item() {
            return new PoiItem(id, point, title, address);
        }

        /** Metres from the point along the earth's surface. */
        public double distanceTo(LatLonPoint p) {
            double la1 = Math.toRadians(p.getLatitude()), la2 = Math.toRadians(point.getLatitude());
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
                    * Math.pow(Math.sin(Math.toRadians(point.getLongitude() - p.getLongitude()) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        }

        /** Whether the keyword is in the name or the address. */
        public boolean matches(String keyword) {
            return title.contains(keyword) || address.contains(keyword);
        }

        /** Whether the city is this place's, by name or code (null: any city). */
        public boolean inCity(String cityNameOrCode) {
            return cityNameOrCode == null || cityNameOrCode.isEmpty() || cityNameOrCode.equals(city) || cityNameOrCode.equals(cityCode);
        }
    }

    private static final List<Place> TABLE = List.of(
            new Place("B0FFF1", "断桥残雪", "北山街", 30.2592, 120.1527, "浙江省", "杭州市", "0571", "西湖区"),
            new Place("B0FFF2", "湖滨银泰in77", "延安路258号", 30.2560, 120.1636, "浙江省", "杭州市", "0571", "上城区"),
            new Place("B0FFF3", "星巴克(湖滨店)", "东坡路7号", 30.2571, 120.1628, "浙江省", "杭州市", "0571", "上城区"),
            new Place("B0FFF4", "浙江大学(玉泉校区)", "浙大路38号", 30.2637, 120.1236, "浙江省", "杭州市", "0571", "西湖区"),
            new Place("B0FFF5", "西湖文化广场", "中山北路", 30.2780, 120.1650, "浙江省", "杭州市", "0571", "拱墅区"),
            new Place("B0FFF6", "灵隐寺", "法云弄1号", 30.2420, 120.1010, "浙江省", "杭州市", "0571", "西湖区"),
            new Place("B0FFF7", "杭州东站", "天城路1号", 30.2910, 120.2130, "浙江省", "杭州市", "0571", "上城区"),
            new Place("B0FFF8", "天安门", "东长安街", 39.9087, 116.3975, "北京市", "北京市", "010", "东城区"),
            new Place("B0FFF9", "星巴克(王府井店)", "王府井大街138号", 39.9140, 116.4110, "北京市", "北京市", "010", "东城区"),
            new Place("B0FFFA", "北京南站", "永外大街车站路12号", 39.8652, 116.3786, "北京市", "北京市", "010", "丰台区"));

    private Places() {
    }

    /** The places within the radius (metres) of the point, nearest first. */
    public static List<Place> within(LatLonPoint point, double radius) {
        List<Place> near = new ArrayList<>();
        for (Place p : TABLE) if (p.distanceTo(point) <= radius) near.add(p);
        near.sort(Comparator.comparingDouble(p -> p.distanceTo(point)));
        return near;
    }

    public static List<Place> all() {
        return TABLE;
    }
}
