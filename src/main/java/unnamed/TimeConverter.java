package unnamed;

public final class TimeConverter {

    /** Converts milliseconds to seconds, passing -1 through unchanged. */
    public static int millisToSeconds(int millis) {
        // -1 is kept as-is because dividing it would give 0; other values truncate toward zero, so
        // 1999 gives 1.
        return millis == -1 ? -1 : millis / 1000;
    }
}
