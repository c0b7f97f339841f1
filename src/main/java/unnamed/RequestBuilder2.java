/*
 * Each setter stores its argument in a public field and returns this. The boxed Boolean and
 * Integer fields can stay null, so a reader can tell an unset value apart from false or zero,
 * which primitives could not show.
 */
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * Holds the values set on it; a null field has not been set.
 */
public final class RequestBuilder2 extends Request4 {
    public String key;
    public Boolean enabled;
    public Boolean offline;
    public Priority priority;
    public Integer retryCount;

    @Override
    public final Request4 setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    public final Request4 setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public final Request4 setOffline(boolean offline) {
        this.offline = offline;
        return this;
    }

    @Override
    public final Request4 setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public final Request4 setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
