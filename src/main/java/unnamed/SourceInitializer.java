/*
 * Building one reads handler definitions through ConfigReader and passes them to a new
 * HandlerRegistry.
 */
package unnamed;

import android.content.Context;

public class SourceInitializer extends ResourceInitializer {

    public SourceInitializer(Context context) {
        final ConfigReader reader = new ConfigReader(context);
        new HandlerRegistry(reader.readHandlers());
    }
}
