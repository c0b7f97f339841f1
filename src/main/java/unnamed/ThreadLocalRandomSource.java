/*
 * A Kotlin Random that fetches the calling thread's ThreadLocalRandom on each call, so each thread
 * uses its own generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public int nextInt(int $fromInclusive, int $toExclusive) {
        // ThreadLocalRandom throws IllegalArgumentException when from is not below to.
        return ThreadLocalRandom.current().nextInt($fromInclusive, $toExclusive);
    }

    @Override
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
