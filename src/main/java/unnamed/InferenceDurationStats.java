package unnamed;

/**
 * An ML Kit aggregated log event (logEventKey, eventCount, inferenceDurationStats) as the barcode artifact's encoder o00O00 casts it; the encoder reads none of its members.
 */
public final class InferenceDurationStats {
}
