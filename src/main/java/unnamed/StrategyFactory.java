/*
 * Supplies two Clock implementations, a wall-time clock and an elapsed-realtime clock, as a new
 * instance on each call with no shared state.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * 策略工厂类，用于创建时钟策略对象。
 */
public abstract class StrategyFactory {
    /**
     * 创建主要策略。
     */
    public static Clock createPrimaryStrategy() {
        return new WallTimeClock();
    }

    /**
     * 创建次要策略，使用 ElapsedRealtimeClock。
     */
    public static Clock createSecondaryStrategy() {
        return new ElapsedRealtimeClock();
    }
}
