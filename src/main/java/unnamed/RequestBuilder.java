/*
 * Fluent builder that collects a config, handler and listener; each setter returns this same
 * builder so calls chain. Static getters read a field from a given builder, and build hands the
 * builder to DetectionResult2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.o0o0Oo;

public final class RequestBuilder {

    public ModelInfo config;
    public o0o0Oo handler;
    public DetectionResult listener;

    /**
     * Each call creates a new DetectionResult2 from this builder; a setter never called leaves its
     * field null.
     */
    public final DetectionResult2 build() {
        return new DetectionResult2(this, null);
    }

    public static o0o0Oo getHandler(RequestBuilder childRequest) {
        return childRequest.handler;
    }

    public static ModelInfo getConfig(RequestBuilder childRequest) {
        return childRequest.config;
    }

    public static DetectionResult getListener(RequestBuilder childRequest) {
        return childRequest.listener;
    }

    public final RequestBuilder setConfig(ModelInfo config) {
        this.config = config;
        return this;
    }

    public final RequestBuilder setHandler(o0o0Oo handler) {
        this.handler = handler;
        return this;
    }

    public final RequestBuilder setListener(DetectionResult listener) {
        this.listener = listener;
        return this;
    }
}
