/*
 * Factory that builds a new OptionsHolder on each get, pulling one value from each of five
 * providers and passing them to the OptionsHolder constructor.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

public final class HxFactory implements Factory2<OptionsHolder> {
    public final Provider2<Clock> firstClockProvider;
    public final Provider2<Clock> secondClockProvider;
    public final Provider2<WorkScheduler> workSchedulerProvider;
    public final Provider2<Uploader> uploaderProvider;
    public final Provider2<SettingsStore> settingsStoreProvider;

    /**
     * The parameter order (first clock, second clock, settings store, uploader, work scheduler)
     * differs from the field order. Because both clocks share one type, swapping them still
     * compiles, so callers must keep this order.
     */
    public HxFactory(Provider2<Clock> firstClockProvider2, Provider2<Clock> secondClockProvider2, Provider2<SettingsStore> settingsStoreProvider2, Provider2<Uploader> uploaderProvider2, Provider2<WorkScheduler> workSchedulerProvider2) {
        this.firstClockProvider = firstClockProvider2;
        this.secondClockProvider = secondClockProvider2;
        this.settingsStoreProvider = settingsStoreProvider2;
        this.uploaderProvider = uploaderProvider2;
        this.workSchedulerProvider = workSchedulerProvider2;
    }

    @Override // unnamed.Factory2
    public OptionsHolder get() {
        // Providers are queried in argument order on every call; whether repeated calls share
        // instances depends on the providers.
        return newOptionsHolder(this.firstClockProvider.get(), this.secondClockProvider.get(), this.settingsStoreProvider.get(), this.uploaderProvider.get(), this.workSchedulerProvider.get());
    }

    /**
     * Static creator with the same argument order as the constructor.
     */
    public static HxFactory create(Provider2<Clock> firstClockProvider2, Provider2<Clock> secondClockProvider2, Provider2<SettingsStore> settingsStoreProvider2, Provider2<Uploader> uploaderProvider2, Provider2<WorkScheduler> workSchedulerProvider2) {
        return new HxFactory(firstClockProvider2, secondClockProvider2, settingsStoreProvider2, uploaderProvider2, workSchedulerProvider2);
    }

    /**
     * Builds an OptionsHolder straight from ready values when no providers are involved.
     */
    public static OptionsHolder newOptionsHolder(Clock firstClock, Clock secondClock, SettingsStore settingsStore, Uploader uploader, WorkScheduler workScheduler) {
        return new OptionsHolder(firstClock, secondClock, settingsStore, uploader, workScheduler);
    }
}
