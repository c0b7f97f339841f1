/*
 * Abstract factory whose subclasses supply a LeakPattern from createReader.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ReaderFactory {
    public ReaderFactory() {
    }

    public ReaderFactory(DefaultConstructorMarker marker) {
        this();
    }

    public abstract LeakPattern createReader();
}
