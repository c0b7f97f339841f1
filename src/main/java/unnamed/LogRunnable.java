/*
 * Deferred log delivery: when run, passes the entry's level, message and extras, with the
 * dispatcher's tag, to the dispatcher's logListener as read at run time.
 */
package unnamed;

public final class LogRunnable implements Runnable {
    public final LogDispatcher source;
    public final LogEntry entry;

    public LogRunnable(LogDispatcher source, LogEntry entry) {
        this.source = source;
        this.entry = entry;
    }

    @Override
    public final void run() {
        this.source.logListener.onLog(LogDispatcher.getTag(this.source), this.entry.getLevel(), this.entry.getMessage(), this.entry.getExtras());
    }
}
