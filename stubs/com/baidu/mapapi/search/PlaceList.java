// Stand-in for Baidu search: not an SDK class. The place list (places.json beside this file, on the
// class path) that the stand-in's search, geocoding and location answer from.
package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaceList {
    public static final class Place {
        public final String uid, name, address, province, city, district, tag;
        public final int adcode;
        public final LatLng location;

        Place(JSONObject o) {
            uid = o.optString("uid");
            name = o.optString("name");
            address = o.optString("address");
            province = o.optString("province");
            city = o.optString("city");
            district = o.optString("district");
            tag = o.optString("tag");
            adcode = o.optInt("adcode");
            location = new LatLng(o.optDouble("lat"), o.optDouble("lng"));
        }

        /** Full address, e.g. 上海市静安区秣陵路303号 (the province is left out when it is the city). */
        public String fullAddress() {
            return (province.equals(city) ? "" : province) + city + district + address;
        }

        public boolean inCity(String query) {
            if (query == null || query.isEmpty()) return false;
            String q = query.endsWith("市") ? query.substring(0, query.length() - 1) : query;
            return city.contains(q) || province.contains(q);
        }
    }

    private static List<Place> places;

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceList.class.getResourceAsStream("places.json")) {
                if (in != null) {
                    JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    for (int i = 0; i < array.length(); i++) list.add(new Place(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                throw new IllegalStateException("places.json unreadable", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double r = 6371000, p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** All places ordered by distance from the point, nearest first. */
    public static List<Place> byDistance(LatLng point) {
        List<Place> list = new ArrayList<>(all());
        Collections.sort(list, Comparator.comparingDouble(p -> distance(point, p.location)));
        return list;
    }

    public static Place nearest(LatLng point) {
        List<Place> list = byDistance(point);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Places whose name, address or district contains the keyword, or whose name or address the keyword contains. */
    public static List<Place> matching(String keyword) {
        List<Place> list = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return list;
        String k = keyword.trim().toLowerCase();
        for (Place p : all()) {
            if (p.name.toLowerCase().contains(k) || p.address.toLowerCase().contains(k)
                    || p.district.contains(k) || k.contains(p.name.toLowerCase())
                    || (!p.address.isEmpty() && k.contains(p.address.toLowerCase()))) {
                list.add(p);
            }
        }
        return list;
    }
}
