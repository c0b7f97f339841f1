package unnamed;

/**
 * An ML Kit inference log event (inferenceCommonLogEvent, options, imageInfo) as the barcode artifact's encoder o00O casts it; the encoder reads none of its members.
 */
public final class InferenceCommonLogEvent {
}
