package unnamed;

import com.microsoft.appcenter.analytics.ingestion.models.PageLog;
import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

/**
 * Each create call returns a new PageLog, never a shared one.
 */
public class ModelFactory extends AbstractLogFactory {

    @Override
    public PageLog create() {
        return new PageLog();
    }
}
