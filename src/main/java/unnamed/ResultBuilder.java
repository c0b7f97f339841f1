/*
 * Gathers a BuiltInfo request, an o0OO000 options value, a ScanOptions callback, a BuiltOptions
 * listener and an enabled flag through chained setters. Each setter stores its value and returns
 * this builder. build passes the builder to BuiltResult with a null second argument, and the
 * static getters read each field from a given builder. Anything never set stays null.
 */
package unnamed;

public final class ResultBuilder {
    public Boolean enabled;
    public BuiltInfo request;
    public com.google.android.gms.internal.mlkit_vision_barcode.o0OO000 options;
    public ScanOptions callback;
    public BuiltOptions listener;

    public final ResultBuilder setRequest(BuiltInfo builtInfo) {
        this.request = builtInfo;
        return this;
    }

    public final ResultBuilder setOptions(com.google.android.gms.internal.mlkit_vision_barcode.o0OO000 options) {
        this.options = options;
        return this;
    }

    public final ResultBuilder setEnabled(Boolean bool) {
        this.enabled = bool;
        return this;
    }

    public final ResultBuilder setCallback(ScanOptions scanOptions) {
        this.callback = scanOptions;
        return this;
    }

    public final ResultBuilder setListener(BuiltOptions builtOptions) {
        this.listener = builtOptions;
        return this;
    }

    /**
     * Nothing is validated or defaulted here, and the builder is not reset, so it can be built
     * again after further changes.
     */
    public final BuiltResult build() {
        return new BuiltResult(this, null);
    }

    public static Boolean getEnabled(ResultBuilder builder) {
        return builder.enabled;
    }

    public static BuiltInfo getRequest(ResultBuilder builder) {
        return builder.request;
    }

    public static com.google.android.gms.internal.mlkit_vision_barcode.o0OO000 getOptions(ResultBuilder builder) {
        return builder.options;
    }

    public static ScanOptions getCallback(ResultBuilder builder) {
        return builder.callback;
    }

    public static BuiltOptions getListener(ResultBuilder builder) {
        return builder.listener;
    }
}
