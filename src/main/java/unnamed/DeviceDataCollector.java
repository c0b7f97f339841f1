/*
 * Gathers device facts once at construction: build info, locale, an emulator guess, display
 * resolution, density and dpi. toMap returns them in a fixed key order, together with orientation
 * and network type read at call time. updateOrientation is the only way to change state after
 * construction.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zendador.mobile.bugsnag.collector.device.DeviceBuildInfo;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceDataCollector {

    public final DeviceBuildInfo buildInfo;
    public final String locale;
    public final Float screenDensity;
    public final Integer dpi;
    public final boolean emulator;
    public final DisplayMetrics displayMetrics;
    public final String screenResolution;
    public final EnvironmentSource connectivity;

    /**
     * Atomic, so updateOrientation can swap the value and detect a change in a single step.
     */
    public AtomicInteger orientation;

    public DeviceDataCollector(EnvironmentSource connectivity, Resources resources) {
        Intrinsics.checkNotNullParameter(connectivity, "connectivity");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.connectivity = connectivity;
        // buildInfo and displayMetrics must be assigned before the next four calls, because
        // isEmulatorDevice and the compute methods read those fields.
        this.buildInfo = DeviceBuildInfo.Companion.createFromBuild();
        this.displayMetrics = resources.getDisplayMetrics();
        this.emulator = isEmulatorDevice();
        this.screenDensity = computeScreenDensity();
        this.dpi = computeDpi();
        this.screenResolution = computeScreenResolution();
        this.locale = Locale.getDefault().toString();
        this.orientation = new AtomicInteger(resources.getConfiguration().orientation);
    }

    /**
     * LinkedHashMap keeps the keys in insertion order. Orientation and network access are read
     * now; every other value was fixed at construction.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap();
        map.put("buildInfo", this.buildInfo);
        map.put("locale", this.locale);
        map.put("emulator", this.emulator);
        map.put("screenResolution", this.screenResolution);
        map.put("screenOrientation", getScreenOrientation());
        map.put("screenDensity", this.screenDensity);
        map.put("dpi", this.dpi);
        map.put("networkAccess", getNetworkAccess());
        return map;
    }

    public final String getNetworkAccess() {
        return this.connectivity.getNetworkType();
    }

    /**
     * Maps the stored configuration value: 1 gives portrait, 2 gives landscape, and anything else
     * gives null.
     */
    public final String getScreenOrientation() {
        switch (this.orientation.get()) {
            case 1:
                return "portrait";
            case 2:
                return "landscape";
            default:
                return null;
        }
    }

    public final Float computeScreenDensity() {
        if (this.displayMetrics == null) {
            return null;
        }
        return Float.valueOf(this.displayMetrics.density);
    }

    /**
     * Puts the larger dimension first, so the result does not depend on orientation: a display
     * 1080 wide and 2340 high gives 2340x1080 either way. Returns null without display metrics.
     */
    public final String computeScreenResolution() {
        StringBuilder sb;
        String resolution = null;
        if (this.displayMetrics != null) {
            sb = new StringBuilder();
            int max = Math.max(this.displayMetrics.widthPixels, this.displayMetrics.heightPixels);
            DisplayMetrics displayMetrics = this.displayMetrics;
            resolution = sb.append(max).append("x").append(Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)).toString();
        }
        return resolution;
    }

    public final Integer computeDpi() {
        if (this.displayMetrics == null) {
            return null;
        }
        return Integer.valueOf(this.displayMetrics.densityDpi);
    }

    /**
     * A fingerprint that starts with unknown or contains generic or vbox counts as an emulator; a
     * null fingerprint does not.
     */
    public final boolean isEmulatorDevice() {
        String fingerprint = this.buildInfo.getFingerprint();
        return fingerprint != null && (StringUtils2.startsWith$default(fingerprint, "unknown", false, 2, null) || StringUtils2.contains(fingerprint, "generic", false, 2, null) || StringUtils2.contains(fingerprint, "vbox", false, 2, null));
    }

    /**
     * Returns true only if the value changed: with 1 stored, i=2 gives true, and calling again
     * with i=2 gives false.
     */
    public final boolean updateOrientation(int i) {
        return this.orientation.getAndSet(i) != i;
    }
}
