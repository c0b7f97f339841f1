/*
 * Every call reads fresh figures: memoryInfo and isLowMemory each query getMemoryInfo anew, and
 * extraMemoryInfo reads the memory classes and the Runtime heap at call time. The maps are
 * LinkedHashMaps, so their keys come out in insertion order.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Memory figures attached to crash events: the system's memory info, whether the system is low
 * on memory, and the Java heap of this process.
 */
public final class MemoryDataProvider {

    private final ActivityManager activityManager;

    public MemoryDataProvider(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    private ActivityManager.MemoryInfo readMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        try {
            // A RuntimeException is swallowed and the unfilled MemoryInfo is returned, so the
            // figures then read 0 and isLowMemory reads false.
            activityManager.getMemoryInfo(info);
        } catch (RuntimeException ignored) {
        }
        return info;
    }

    public final Map<String, Object> memoryInfo() {
        ActivityManager.MemoryInfo info = readMemoryInfo();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("availMem", info.availMem);
        map.put("totalMem", info.totalMem);
        map.put("threshold", info.threshold);
        return map;
    }

    public final boolean isLowMemory() {
        return readMemoryInfo().lowMemory;
    }

    public final Map<String, Object> extraMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        Map<String, Object> map = new LinkedHashMap<>();
        // memoryClass and largeMemoryClass are in megabytes, while the heap figures from Runtime
        // are in bytes.
        map.put("memoryClass", activityManager.getMemoryClass());
        map.put("largeMemoryClass", activityManager.getLargeMemoryClass());
        map.put("heapMax", runtime.maxMemory());
        map.put("heapTotal", runtime.totalMemory());
        map.put("heapFree", runtime.freeMemory());
        return map;
    }
}
