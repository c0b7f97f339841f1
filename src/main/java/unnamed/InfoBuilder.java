/*
 * Collects optional settings for a BuiltInfo through chained setters, each storing its argument
 * and returning the same builder, so calls can come in any order. Every field stays null until its
 * setter runs. build passes the builder itself to BuiltInfo, and the static getters read each
 * field back from a given builder instance.
 */
package unnamed;

public final class InfoBuilder {

    public String name;

    public String url;

    public String title;

    public String token;

    public com.google.android.gms.internal.mlkit_vision_barcode.o00000O<String> tags;

    public Boolean debug;

    public String deviceId;

    public Boolean secure;

    public Integer flags;

    public Boolean enabled;

    public final InfoBuilder setEnabled(Boolean z) {
        this.enabled = z;
        return this;
    }

    public final InfoBuilder setName(String name) {
        this.name = name;
        return this;
    }
    public final InfoBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
    public final InfoBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public final InfoBuilder setToken(String token) {
        this.token = token;
        return this;
    }
    public final InfoBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public final InfoBuilder setTags(com.google.android.gms.internal.mlkit_vision_barcode.o00000O<String> tags) {
        this.tags = tags;
        return this;
    }

    public final InfoBuilder setDebug(Boolean z) {
        this.debug = z;
        return this;
    }
    public final InfoBuilder setSecure(Boolean z) {
        this.secure = z;
        return this;
    }

    public final InfoBuilder setFlags(Integer i) {
        // Clears the sign bit so the stored value is never negative: -1 (all bits set) becomes
        // 2147483647, Integer.MIN_VALUE becomes 0, and 5 stays 5. Unboxing the argument means a
        // null Integer throws NullPointerException instead of clearing the field.
        this.flags = Integer.valueOf(i.intValue() & Integer.MAX_VALUE);
        return this;
    }

    /**
     * The second constructor argument is null, and this builder is not reset, so it can be changed
     * and built again.
     */
    public final BuiltInfo build() {
        return new BuiltInfo(this, null);
    }

    public static String getName(InfoBuilder builder) {
        return builder.name;
    }
    public static String getUrl(InfoBuilder builder) {
        return builder.url;
    }
    public static String getTitle(InfoBuilder builder) {
        return builder.title;
    }
    public static String getToken(InfoBuilder builder) {
        return builder.token;
    }

    /**
     * Declared with the raw container type, so callers get the value without its String element
     * type.
     */
    public static com.google.android.gms.internal.mlkit_vision_barcode.o00000O getTags(InfoBuilder builder) {
        return builder.tags;
    }

    public static Boolean getDebug(InfoBuilder builder) {
        return builder.debug;
    }

    public static String getDeviceId(InfoBuilder builder) {
        return builder.deviceId;
    }

    public static Boolean getSecure(InfoBuilder builder) {
        return builder.secure;
    }

    public static Integer getFlags(InfoBuilder builder) {
        return builder.flags;
    }

    public static Boolean getEnabled(InfoBuilder builder) {
        return builder.enabled;
    }
}
