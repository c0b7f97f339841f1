/*
 * Normalizes a persistence flag value, optionally logging a warning when it has to substitute the
 * default.
 */
package unnamed;

public final class PersistenceFlags {

    // Only 1 (normal) and 2 (critical) are kept; anything else becomes 1.
    public static int normalizePersistence(int persistence, boolean logWarning) {
        // Only the low 8 bits count: 258 becomes 2 and is kept, while 0 becomes 1 with no warning.
        int normalized = persistence & 0xFF;
        if (normalized != 1 && normalized != 2) {
            if (normalized != 0 && logWarning) {
                LogHelper.warn("AppCenter", "Invalid value=" + normalized + " for persistence flag, using NORMAL as a default.");
            }
            normalized = 1;
        }
        return normalized;
    }
}
