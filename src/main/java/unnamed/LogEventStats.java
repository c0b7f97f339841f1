package unnamed;

/**
 * An ML Kit aggregated log event (logEventKey, eventCount, inferenceDurationStats) as the barcode artifact's encoder oOO00O casts it; the encoder reads none of its members.
 */
public final class LogEventStats {
}
