/*
 * Abstract job configuration exposing priority, name, enabled state, persistence and retry count,
 * plus a static factory returning a preset DefaultJobConfigBuilder.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public abstract class JobConfig {

    // The name argument is not used; the default config is always named "common".
    public static JobConfigBuilder createDefault(String name){
        // Preset values: network not required, charging required, VERY_LOW priority and zero
        // retries; callers may override them on the returned builder.
        DefaultJobConfigBuilder builder = new DefaultJobConfigBuilder();
        builder.setName("common");
        builder.setRequiredNetwork(false);
        builder.setRequiresCharging(true);
        builder.setPriority(Priority.VERY_LOW);
        builder.setMaxRetries(0);
        return builder;
    }

    public abstract Priority getPriority();

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract boolean isPersistent();

    public abstract int getMaxRetries();

}
