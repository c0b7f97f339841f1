package unnamed;

/**
 * An ML Kit inference log event (inferenceCommonLogEvent, options, imageInfo) as the barcode artifact's encoder oo0o0O0 casts it; the encoder reads none of its members.
 */
public final class InferenceEvent {
}
