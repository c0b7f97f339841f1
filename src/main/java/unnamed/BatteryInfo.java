/*
 * Mutable holder of four integer battery readings (temp, plugged, level, scale) with value-based
 * equality. equals compares all four fields and hashCode folds them with the factor 31, so a
 * setter call on an instance already stored in a hash set or map changes its hash.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BatteryInfo {
    public int temp;

    public int plugged;

    public int level;

    public int scale;

    /**
     * Values are stored as given, with no range checks, so negative or out-of-range readings are
     * kept.
     */
    public BatteryInfo(int temp, int plugged, int level, int scale) {
        this.temp = temp;
        this.plugged = plugged;
        this.level = level;
        this.scale = scale;
    }

    public final int getTemp() {
        return this.temp;
    }

    public final void setLevel(int i) {
        this.level = i;
    }

    public final void setPlugged(int i) {
        this.plugged = i;
    }

    public final void setScale(int i) {
        this.scale = i;
    }

    public final void setTemp(int i) {
        this.temp = i;
    }

    @Override
    public String toString() {
        return "BatteryInfo: {temp = " + this.temp + ", plugged = " + this.plugged + ", level = " + this.level + ", scale = " + this.scale + '}';
    }

    // Each set bit in the mask replaces the matching argument with its default of 0.
    public BatteryInfo(int temp, int plugged, int level, int scale, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0 : temp, (i & 2) != 0 ? 0 : plugged, (i & 4) != 0 ? 0 : level, (i & 8) != 0 ? 0 : scale);
    }

    public BatteryInfo() {
        // Mask 15 (binary 1111) sets all four bits, so every argument is replaced by 0 and the
        // zeros passed here are ignored.
        this(0, 0, 0, 0, 15, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // null and any other type fail here; because the class is final, instanceof acts as an
        // exact type check.
        if (!(other instanceof BatteryInfo)) return false;
        BatteryInfo batteryInfo = (BatteryInfo) other;
        return temp == batteryInfo.temp &&
                plugged == batteryInfo.plugged &&
                level == batteryInfo.level &&
                scale == batteryInfo.scale;
    }

    @Override
    public int hashCode() {
        // Example: temp 1, plugged 2, level 3, scale 4 gives ((1*31+2)*31+3)*31+4 = 31810; large
        // readings overflow and wrap silently.
        int result = temp;
        result = 31 * result + plugged;
        result = 31 * result + level;
        result = 31 * result + scale;
        return result;
    }
}
