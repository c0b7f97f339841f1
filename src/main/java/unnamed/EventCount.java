package unnamed;

/**
 * An ML Kit aggregated log event (logEventKey, eventCount, inferenceDurationStats) as the barcode artifact's EventCountEncoder casts it; the encoder reads none of its members.
 */
public final class EventCount {
}
