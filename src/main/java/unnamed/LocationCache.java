/*
 * Persists the latest location fix in the default MMKV store and rebuilds it later. save writes
 * latitude, longitude, AOI name and city code under the four keys, and lastLocation reads the same
 * keys back into a fresh AMapLocation. Nothing else of the fix survives, so a rebuilt location
 * carries only these four values.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.tencent.mmkv.MMKV;

/**
 * The last location fix, kept across starts. Before the first fix it is an empty location.
 */
public final class LocationCache {

    public static final String KEY_LAT = "last_location_lat";
    public static final String KEY_LON = "last_location_lon";
    public static final String KEY_AOI = "last_location_aoi";
    public static final String KEY_CITY = "last_location_city";

    private LocationCache() {
    }

    public static AMapLocation lastLocation() {
        MMKV store = MMKV.defaultMMKV();
        // A new object on every call, so callers can change it without touching the store; before
        // any save the coordinates come back as 0.0.
        AMapLocation location = new AMapLocation("");
        location.setLatitude(store.decodeDouble(KEY_LAT, 0.0));
        location.setLongitude(store.decodeDouble(KEY_LON, 0.0));
        location.setAoiName(store.decodeString(KEY_AOI, ""));
        location.setCityCode(store.decodeString(KEY_CITY, ""));
        return location;
    }

    public static void save(AMapLocation location) {
        MMKV store = MMKV.defaultMMKV();
        store.encode(KEY_LAT, location.getLatitude());
        store.encode(KEY_LON, location.getLongitude());
        store.encode(KEY_AOI, location.getAoiName());
        store.encode(KEY_CITY, location.getCityCode());
    }
}
