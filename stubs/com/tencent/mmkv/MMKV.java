// Stand-in for MMKV (com.tencent:mmkv is served but runs only on its native library, which a JVM
// here cannot load): the members the app calls, kept in SharedPreferences, one file a store.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
  private static Context appContext;

  private final SharedPreferences prefs;

  private MMKV(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static String initialize(Context context) {
    appContext = context.getApplicationContext();
    return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
  }

  public static MMKV defaultMMKV() {
    return mmkvWithID("mmkv.default");
  }

  public static MMKV mmkvWithID(String mmapID) {
    if (appContext == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
  }

  public boolean encode(String key, boolean value) {
    return prefs.edit().putBoolean(key, value).commit();
  }

  public boolean encode(String key, int value) {
    return prefs.edit().putInt(key, value).commit();
  }

  public boolean encode(String key, long value) {
    return prefs.edit().putLong(key, value).commit();
  }

  public boolean encode(String key, double value) {
    return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
  }

  public boolean encode(String key, String value) {
    return prefs.edit().putString(key, value).commit();
  }

  /**
   * Here and in the other decode calls, SharedPreferences throws ClassCastException when the key
   * holds another type; MMKV does not throw.
   */
  public boolean decodeBool(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public int decodeInt(String key, int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public int getInt(String key, int defaultValue) {
    return decodeInt(key, defaultValue);
  }

  public long decodeLong(String key, long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }

  public double decodeDouble(String key, double defaultValue) {
    return prefs.contains(key)
        ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : defaultValue;
  }

  public String decodeString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  public boolean containsKey(String key) {
    return prefs.contains(key);
  }

  public void removeValueForKey(String key) {
    prefs.edit().remove(key).commit();
  }
}
