/*
 * Holds no state and cannot be instantiated. Its Creator builds a new span from a
 * RoundedBackgroundSpan template through the template's copy.
 */
package unnamed;

/**
 * Makes spans for repeated use in one text.
 */
public final class SpanFactory {
    private SpanFactory() {
    }

    public static final class Creator {
        private Creator() {
        }

        /** A fresh span styled like the template, for one more range. */
        public static RoundedBackgroundSpan create(RoundedBackgroundSpan template) {
            return template.copy();
        }
    }
}
