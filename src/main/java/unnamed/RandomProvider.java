package unnamed;

import java.util.Random;

/**
 * Gives each calling thread its own Random, so threads never share one instance.
 */
public final class RandomProvider extends RandomBase {

    public final PerThreadRandom randomHolder = new PerThreadRandom();

    public RandomProvider() {
    }

    @Override
    public Random getRandom() {
        return randomHolder.get();
    }
}
