/*
 * Declares a fluent builder contract: each setter returns the builder so calls can chain, and
 * build produces a Config2 from the settings collected so far.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public abstract class ConfigBuilder {

    public abstract ConfigBuilder setEnabled(boolean value);

    public abstract ConfigBuilder setMaxCount(int maxCount);

    public abstract ConfigBuilder setCacheEnabled(boolean isCache);

    public abstract ConfigBuilder setSource(Priority value);

    public abstract ConfigBuilder setName(String name);

    public abstract Config2 build();
}
