/*
 * Stand-in for the GameMaker runner's JNI bridge, the host that loads the extension: it keeps the
 * ds maps and delivers an async event by writing its type and map to the Android log (tag "yoyo").
 */
package com.yoyogames.runner;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RunnerJNILib {
    private static final Map<Integer, Map<String, Object>> dsMaps = new HashMap<>();
    private static int nextDsMap = 0;

    public static int jCreateDsMap(String[] keys, String[] stringValues, double[] doubleValues) {
        Map<String, Object> dsMap = new LinkedHashMap<>();
        for (int i = 0; keys != null && i < keys.length; i++) {
            dsMap.put(keys[i], stringValues != null && stringValues[i] != null ? stringValues[i] : (Object) doubleValues[i]);
        }
        dsMaps.put(nextDsMap, dsMap);
        return nextDsMap++;
    }

    public static void DsMapAddString(int dsMap, String key, String value) {
        dsMaps.get(dsMap).put(key, value);
    }

    public static void CreateAsynEventWithDSMap(int dsMap, int eventType) {
        Log.i("yoyo", "async event " + eventType + " " + dsMaps.remove(dsMap));
    }
}
