package unnamed;

public abstract class ReaderFactory {
    public ReaderFactory() {
    }

    public ReaderFactory(ConstructorMarker marker) {
        this();
    }

    /**
     * Subclasses decide whether each call returns a new LeakPattern or a shared one.
     */
    public abstract LeakPattern createReader();
}
