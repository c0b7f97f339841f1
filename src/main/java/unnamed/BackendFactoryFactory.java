/*
 * Builds a BackendFactory from three providers. The create method stores the providers, and each
 * get call asks every provider for a value, in the order context, executorProvider,
 * ioExecutorProvider, and passes them to newInstance. newInstance can also be called directly with
 * ready values, without any providers.
 */
package unnamed;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

public final class BackendFactoryFactory implements Factory2<BackendFactory> {

    public final Provider2<Context> contextProvider;

    public final Provider2<Clock> executorProvider;

    public final Provider2<Clock> ioExecutorProvider;

    public BackendFactoryFactory(Provider2<Context> contextProvider, Provider2<Clock> executorProvider, Provider2<Clock> ioExecutorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.ioExecutorProvider = ioExecutorProvider;
    }

    public static BackendFactoryFactory create(final Provider2<Context> provider, final Provider2<Clock> provider2, final Provider2<Clock> provider3) {
        return new BackendFactoryFactory(provider, provider2, provider3);
    }

    public static BackendFactory newInstance(final Context context, final Clock clock, final Clock clock2) {
        return new BackendFactory(context, clock, clock2);
    }

    @Override
    public BackendFactory get() {
        // The providers are queried on every get call, so whether two results share their
        // arguments depends on the providers passed in.
        return newInstance(this.contextProvider.get(), this.executorProvider.get(), this.ioExecutorProvider.get());
    }
}
