/*
 * Wraps a set as an aq2 whose get returns ComponentRegistry.provideFromSet applied to that set.
 */
package unnamed;

import java.util.Set;

public final class SetFactory implements aq2 {
    public final Set set;

    public SetFactory(Set set) {
        this.set = set;
    }

    public static aq2 create(Set set) {
        return new SetFactory(set);
    }

    /**
     * Delegates on each call rather than caching the result.
     */
    public Object get() {
        return ComponentRegistry.provideFromSet(this.set);
    }
}
