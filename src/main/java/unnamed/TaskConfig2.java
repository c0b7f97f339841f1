/*
 * Network config that is always enabled, has priority 10, and takes its column and layout settings
 * from a DefaultPolicy.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaskConfig2 implements NetConfig {

    /**
     * Each instance creates its own DefaultPolicy, and getPolicy returns that same object on every
     * call.
     */
    public final ColumnConfig policy = new DefaultPolicy();

    static {
        new Helper(null);
    }

    @Override
    public ColumnConfig getPolicy() {
        return this.policy;
    }

    @Override
    public Boolean getEnabled() {
        return true;
    }

    @Override
    public int getPriority() {
        return 10;
    }

    public static final class Helper {
        public Helper() {
        }

        public Helper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
