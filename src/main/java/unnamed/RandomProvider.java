/*
 * Kotlin random source backed by a per-thread java.util.Random, so each calling thread draws from
 * its own generator.
 */
package unnamed;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

public final class RandomProvider extends AbstractPlatformRandom {

    public final PerThreadRandom randomHolder = new PerThreadRandom();

    public RandomProvider() {
    }

    @Override
    public Random getImpl() {
        return randomHolder.get();
    }
}
