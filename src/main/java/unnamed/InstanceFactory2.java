/*
 * Dagger-style factory for CursorMapper2. It keeps four providers, and each get() pulls one value
 * from every provider in declaration order and passes them to newInstance. newInstance builds the
 * mapper.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

public final class InstanceFactory2 implements Factory2<CursorMapper2> {
    public final Provider2<Clock> firstProvider;
    public final Provider2<Clock> secondProvider;
    public final Provider2<CacheConfig2> thirdProvider;
    public final Provider2<Clock2> fourthProvider;

    public InstanceFactory2(Provider2<Clock> firstProvider, Provider2<Clock> secondProvider,
                     Provider2<CacheConfig2> thirdProvider, Provider2<Clock2> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static InstanceFactory2 create(Provider2<Clock> firstProvider, Provider2<Clock> secondProvider,
                                          Provider2<CacheConfig2> thirdProvider, Provider2<Clock2> fourthProvider) {
        return new InstanceFactory2(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * The last two parameters are typed Object and cast. A value that is not a CacheConfig2 or a
     * Clock2 throws ClassCastException at this point.
     */
    public static CursorMapper2 newInstance(Clock firstClock, Clock secondClock, Object cacheConfig, Object clock) {
        return new CursorMapper2(firstClock, secondClock, (CacheConfig2) cacheConfig, (Clock2) clock);
    }

    @Override
    public CursorMapper2 get() {
        // No instance is cached here, so every call builds a new CursorMapper2 from freshly
        // provided values.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
