package unnamed;

/**
 * Base of the span holders; the default one, DefaultSpanHolder, adds no state.
 */
public class SpanHolder {
}
