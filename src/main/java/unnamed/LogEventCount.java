package unnamed;

/**
 * An ML Kit aggregated log event (logEventKey, eventCount, inferenceDurationStats) as the barcode artifact's encoder o00O000 casts it; the encoder reads none of its members.
 */
public final class LogEventCount {
}
