/*
 * Builds Uploader objects in a provider-based wiring setup. The constructor stores seven Provider2
 * suppliers. Each get() call fetches one value from every provider and passes them to newInstance,
 * which calls the Uploader constructor. create is a static shortcut for the constructor. Because
 * get() queries the providers every time, whether calls share objects depends on each provider,
 * not on this class.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import android.content.Context;

import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.time.Clock;

public final class ServiceFactory implements Factory2<Uploader> {
    public final Provider2<Context> contextProvider;
    public final Provider2<BackendRegistry> backendRegistryProvider;
    /**
     * Typed EventStore despite its name; it supplies the third Uploader constructor argument.
     */
    public final Provider2<EventStore> timeSourceProvider;
    public final Provider2<TaskStore> taskStoreProvider;
    public final Provider2<Executor> executorProvider;
    /**
     * Typed SynchronizationGuard despite its name; it supplies the sixth Uploader constructor
     * argument.
     */
    public final Provider2<SynchronizationGuard> retryPolicyProvider;
    public final Provider2<Clock> clockProvider;

    public ServiceFactory(Provider2<Context> contextProvider, Provider2<BackendRegistry> backendRegistryProvider, Provider2<EventStore> timeSourceProvider, Provider2<TaskStore> taskStoreProvider, Provider2<Executor> executorProvider, Provider2<SynchronizationGuard> retryPolicyProvider, Provider2<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.taskStoreProvider = taskStoreProvider;
        this.executorProvider = executorProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Uploader get() {
        // The argument order must match Uploader's constructor, and providers are queried left to
        // right, once per get() call.
        return newInstance(contextProvider.get(), backendRegistryProvider.get(), timeSourceProvider.get(), taskStoreProvider.get(), executorProvider.get(), retryPolicyProvider.get(), clockProvider.get());
    }

    public static ServiceFactory create(Provider2<Context> contextProvider, Provider2<BackendRegistry> backendRegistryProvider, Provider2<EventStore> timeSourceProvider, Provider2<TaskStore> taskStoreProvider, Provider2<Executor> executorProvider, Provider2<SynchronizationGuard> retryPolicyProvider, Provider2<Clock> clockProvider) {
        return new ServiceFactory(contextProvider, backendRegistryProvider, timeSourceProvider, taskStoreProvider, executorProvider, retryPolicyProvider, clockProvider);
    }

    /**
     * Performs no caching or checks; each call creates a new Uploader from the given values.
     */
    public static Uploader newInstance(Context context, BackendRegistry backendRegistry, EventStore timeSource, TaskStore taskStore, Executor executor, SynchronizationGuard retryPolicy, Clock clock) {
        return new Uploader(context, backendRegistry, timeSource, taskStore, executor, retryPolicy, clock);
    }
}
