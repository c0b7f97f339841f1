/*
 * Fluent wrapper around a RequestBuilder that serializes its built result to bytes, either as
 * UTF-8 JSON or through a SettingsManager encoder. The LogConfig is kept here and pushed into the
 * source only inside toBytes, so withConfig must be called before toBytes to take effect, while
 * withExtension writes straight into the source. getText reads the model source of the built
 * result's primary value.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class LogBuilder {
    public final RequestBuilder source;
    public LogConfig config = new LogConfig();

    public static LogBuilder create(RequestBuilder source) {
        return new LogBuilder(source);
    }

    public LogBuilder(RequestBuilder source) {
        this.source = source;
    }

    public final LogBuilder withConfig(LogConfig config) {
        this.config = config;
        return this;
    }

    public final LogBuilder withExtension(com.google.android.gms.internal.mlkit_vision_common.o0o0Oo extension) {
        source.setHandler(extension);
        return this;
    }

    /**
     * encoding 0 selects JSON with nulls included; any other value selects the SettingsManager
     * encoder. The same choice is recorded in the config through setJsonEncoding before the source
     * is built.
     */
    public final byte[] toBytes(int encoding, boolean indent) {
        this.config.setJsonEncoding(encoding == 0);
        this.config.setIndent(indent);
        this.source.setConfig(this.config.build());
        try {
            // Runs before either encoder is built, for both encoding choices.
            EncoderSetup.prepare();
            final byte[] encoded;
            if (encoding == 0) {
                DetectionResult2 dc = this.source.build();
                encoded = new JsonEncoderBuilder().configure(EncoderRegistrar.INSTANCE)
                        .setEncodeNulls(true)
                        .createEncoder().encode(dc).getBytes("utf-8");
            } else {
                DetectionResult2 dc = this.source.build();
                EncoderConfigBuilder configB = new EncoderConfigBuilder();
                EncoderRegistrar.INSTANCE.configure(configB);
                SettingsManager encoderConfigC = configB.build();
                encoded = encoderConfigC.encode(dc);
            }
            return encoded;
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Calls source.build() again, independently of any toBytes call.
     */
    public final String getText() {
        final ModelInfo info = this.source.build().getPrimaryValue();
        // Stays empty when there is no primary value or when o00OOOO0.OooO00o returns true for its
        // model source.
        String text = "";
        if (info != null && !com.google.android.gms.internal.mlkit_vision_common.o00OOOO0.OooO00o(info.getModelSource())) {
            text = com.google.android.gms.common.internal.Preconditions.checkNotNull(info.getModelSource());
        }
        return text;
    }
}
