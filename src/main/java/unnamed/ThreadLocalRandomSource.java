package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public int nextIntInRange(int $fromInclusive, int $toExclusive) {
        // Throws IllegalArgumentException unless fromInclusive < toExclusive; (0, 0) throws.
        return ThreadLocalRandom.current().nextInt($fromInclusive, $toExclusive);
    }

    @Override
    public Random getRandom() {
        // Bound to the calling thread; don't hand it to other threads.
        return ThreadLocalRandom.current();
    }
}
