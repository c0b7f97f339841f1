/*
 * Exposes one shared DefaultSpanHolder through INSTANCE and getInstance.
 */
package unnamed;

public final class DefaultSpanHolder extends SpanHolder {

    public static final DefaultSpanHolder INSTANCE = new DefaultSpanHolder();

    public static SpanHolder getInstance() {
        return INSTANCE;
    }
}
