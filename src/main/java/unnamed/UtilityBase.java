/*
 * Abstract base with no state, whose marker constructor just delegates to the no-argument one.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UtilityBase {

    public UtilityBase() {
    }

    public UtilityBase(DefaultConstructorMarker marker) {
        this();
    }
}
