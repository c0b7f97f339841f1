package unnamed;

import java.util.List;

/**
 * Thrown when a protocol message being parsed is missing some required
 * fields.
 */
public final class MissingFieldsException extends RuntimeException {
    /**
     * Always null, because this constructor cannot tell which fields are missing.
     */
    private final List<String> missingFields = null;

    /**
     * The message argument is not used.
     */
    public MissingFieldsException(com.google.android.gms.internal.clearcut.zzdo message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
