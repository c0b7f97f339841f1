/*
 * Exception carrying a Play services Status, with a message made of the status code, a colon and
 * the status message.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    @RecentlyNonNull
    public final Status mStatus;

    public StatusException(@RecentlyNonNull Status status) {
        super(buildMessage(status));
        this.mStatus = status;
    }

    private static String buildMessage(Status status) {
        int statusCode = status.getStatusCode();
        // A null status message becomes empty, giving for example "8: "; the 13 adds builder
        // capacity for the code and the separator.
        String valueOf = String.valueOf(status.getStatusMessage() != null ? status.getStatusMessage() : "");
        return new StringBuilder(valueOf.length() + 13).append(statusCode).append(": ").append(valueOf).toString();
    }
}
