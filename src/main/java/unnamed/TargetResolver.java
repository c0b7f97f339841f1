/*
 * Exposes a root Account2 and maps any Account2 node to its CommonSchemaLog entries.
 */
package unnamed;

import java.util.Collection;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

public interface TargetResolver {
    Account2 getRoot();

    Collection<CommonSchemaLog> resolve(Account2 node);
}
