/*
 * Lazy holder that builds a service of the given type through RetrofitClient.createForBaseUrl on
 * the first getValue and caches it for later calls.
 */
package unnamed;

import kotlin.Lazy;

public final class ReflectiveLazy<R> implements Lazy<R> {
    public R cachedValue;
    public final Class<R> type;
    public final String name;

    public ReflectiveLazy(Class<R> cls, String str) {
        this.type = cls;
        this.name = str;
    }

    @Override
    public R getValue() {
        R clientFactory = this.cachedValue;
        // A null result is not cached, so the next call tries to create it again.
        if (clientFactory == null) {
            clientFactory = RetrofitClient.INSTANCE.createForBaseUrl(this.type, this.name);
            this.cachedValue = clientFactory;
        }
        return clientFactory;
    }

    @Override
    public boolean isInitialized() {
        return cachedValue != null;
    }
}
