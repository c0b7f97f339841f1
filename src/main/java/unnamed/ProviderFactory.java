/*
 * Log factory for App Center JSON deserialization that returns a new ServicesConfig on each create
 * call.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.Log;
import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

public class ProviderFactory extends AbstractLogFactory {
    @Override  // AbstractLogFactory
    public Log create() {
        return new ServicesConfig();
    }
}
