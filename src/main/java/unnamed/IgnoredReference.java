/*
 * Wraps a fixed LeakPattern that createReader returns unchanged, and toString prefixes it with
 * "ignored ref: ".
 */
package unnamed;

public final class IgnoredReference extends ReaderFactory {
    public final LeakPattern ref;

    public IgnoredReference(LeakPattern ref) {
        super(null);
        this.ref = ref;
    }

    @Override
    public LeakPattern createReader() {
        return ref;
    }

    @Override
    public String toString() {
        return "ignored ref: " + createReader();
    }
}
