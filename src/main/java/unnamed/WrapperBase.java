/*
 * Base class whose constructor takes a WrapperEnvironment and creates a new WrapperState.
 */
package unnamed;

public class WrapperBase {
    public WrapperBase(WrapperEnvironment env) {
        new WrapperState();
    }
}
