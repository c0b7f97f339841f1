/*
 * A singleton holding one volatile start time, so a value set on one thread is seen by readers on
 * other threads.
 */
package unnamed;

/**
 * Holds the time the app process began its start-up, set first thing in App.onCreate.
 */
public final class LaunchTimer {
    public static final LaunchTimer INSTANCE = new LaunchTimer();

    public volatile long startTime;

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
