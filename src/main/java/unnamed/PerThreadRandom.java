/*
 * Gives each thread its own Random, created on that thread's first get.
 */
package unnamed;

import java.util.Random;

public final class PerThreadRandom extends ThreadLocal<Random> {
    @Override
    public Random initialValue() {
        return new Random();
    }
}
