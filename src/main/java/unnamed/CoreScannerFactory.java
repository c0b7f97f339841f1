/*
 * Builds CoreScanner instances from five providers. get pulls one value from each provider at call
 * time and passes them, in constructor order, to newInstance, which calls the CoreScanner
 * constructor. create is a static shortcut for the constructor, and newInstance can be called
 * directly when the five dependencies are already in hand.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CoreScannerFactory implements Factory2<CoreScanner> {
    public final Provider2<Executor> executorProvider;
    public final Provider2<ScannerBackend> backendProvider;
    public final Provider2<TaskStore> taskStoreProvider;
    public final Provider2<TimeSource> timeSourceProvider;
    public final Provider2<RetryPolicy> retryPolicyProvider;

    @Override
    public CoreScanner get() {

        // Every call to get asks all five providers again, so whether scanners share an executor,
        // backend or store depends on those providers, not on this factory.
        return newInstance(executorProvider.get(), backendProvider.get(),
                taskStoreProvider.get(),
                timeSourceProvider.get(), retryPolicyProvider.get());
    }

    public CoreScannerFactory(Provider2<Executor> k, Provider2<ScannerBackend> b, Provider2<TaskStore> z, Provider2<TimeSource> v, Provider2<RetryPolicy> f) {
        executorProvider = k;
        backendProvider = b;
        taskStoreProvider = z;
        timeSourceProvider = v;
        retryPolicyProvider = f;
    }

    public static CoreScannerFactory create(Provider2<Executor> k, Provider2<ScannerBackend> b,
                                            Provider2<TaskStore> z,
                                            Provider2<TimeSource> v, Provider2<RetryPolicy> f) {
        return new CoreScannerFactory(k, b, z, v, f);
    }

    public static CoreScanner newInstance(Executor executor, ScannerBackend backend,
                                          TaskStore taskStore, TimeSource timeSource, RetryPolicy retryPolicy) {
    return new CoreScanner( executor,  backend,
             taskStore,  timeSource,  retryPolicy);
    }
}
