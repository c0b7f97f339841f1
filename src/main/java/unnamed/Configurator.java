package unnamed;

import android.content.Context;

/**
 * Hook that adjusts a ConfigBuilder using the given Android context.
 */
public interface Configurator {

    /**
     * Configures the given builder.
     */
    void configure(Context context, ConfigBuilder builder);

}
