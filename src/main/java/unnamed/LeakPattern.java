package unnamed;

/**
 * A reference pattern the analysis matches; a ReaderFactory creates one.
 */
public abstract class LeakPattern {
}
