/*
 * Collects event fields through chained setters, each of which returns the same builder, and then
 * wraps itself in a DetectionResult through build. Numeric setters unbox their argument and mask
 * it, so a null number throws NullPointerException instead of being stored. The static getters
 * read the fields back and return null for any field that was never set, because build does not
 * check that fields are present.
 */
package unnamed;

public final class EventBuilder {
    public Long timestamp;
    public com.google.android.gms.internal.mlkit_vision_common.o00OOO0O clientInfo;
    public com.google.android.gms.internal.mlkit_vision_common.o00OOO0 platformInfo;
    public Integer sdkVersion;
    public Integer networkType;
    public Integer osVersion;
    public Integer appVersion;

    // Numeric values are stored with the sign bit cleared.
    public final EventBuilder setTimestamp(Long j) {
        // A negative input loses only its sign bit, so -1L becomes Long.MAX_VALUE, while
        // non-negative values pass through unchanged.
        this.timestamp = j & 0x7fffffffffffffffL;
        return this;
    }

    public final EventBuilder setClientInfo(com.google.android.gms.internal.mlkit_vision_common.o00OOO0O clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public final EventBuilder setPlatformInfo(com.google.android.gms.internal.mlkit_vision_common.o00OOO0 platformInfo) {
        this.platformInfo = platformInfo;
        return this;
    }

    public final EventBuilder setSdkVersion(Integer i) {
        // Example: -5 is 0xFFFFFFFB, and masking it with 0x7fffffff gives 0x7FFFFFFB, which is
        // 2147483643.
        this.sdkVersion = i.intValue() & 0x7fffffff;
        return this;
    }

    public final EventBuilder setNetworkType(Integer i) {
        this.networkType = i.intValue() & 0x7fffffff;
        return this;
    }

    public final EventBuilder setOsVersion(Integer i) {
        this.osVersion = i.intValue() & 0x7fffffff;
        return this;
    }

    public final EventBuilder setAppVersion(Integer i) {
        this.appVersion = i.intValue() & 0x7fffffff;
        return this;
    }

    public final DetectionResult build() {
        // The builder itself is handed over, so changes made to it after build stay visible
        // wherever that reference is kept.
        return new DetectionResult(this, null);
    }

    public static Long getTimestamp(EventBuilder eventBuilder) {
        return eventBuilder.timestamp;
    }

    public static com.google.android.gms.internal.mlkit_vision_common.o00OOO0O getClientInfo(EventBuilder eventBuilder) {
        return eventBuilder.clientInfo;
    }

    public static com.google.android.gms.internal.mlkit_vision_common.o00OOO0 getPlatformInfo(EventBuilder eventBuilder) {
        return eventBuilder.platformInfo;
    }

    public static Integer getSdkVersion(EventBuilder eventBuilder) {
        return eventBuilder.sdkVersion;
    }

    public static Integer getNetworkType(EventBuilder eventBuilder) {
        return eventBuilder.networkType;
    }

    public static Integer getOsVersion(EventBuilder eventBuilder) {
        return eventBuilder.osVersion;
    }

    public static Integer getAppVersion(EventBuilder eventBuilder) {
        return eventBuilder.appVersion;
    }
}
