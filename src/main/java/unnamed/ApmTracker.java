package unnamed;

/**
 * The tracker ApmManager holds (getTracker); no caller uses a member of it.
 */
public interface ApmTracker {
}
