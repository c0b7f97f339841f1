/*
 * Android SQLException that can carry a cause. The cause is set defensively: if initCause throws,
 * both that failure and the intended cause are logged instead of propagating.
 */
package unnamed;

import android.database.SQLException;

public class CausedSQLException extends SQLException {

    private static final long serialVersionUID = -5877937327907457779L;

    public CausedSQLException(String msg) {

        super(msg);
    }

    public void initCauseSafely(Throwable cause) {

        try {

            initCause(cause);
        } catch (Throwable t) {

            GreenDaoLog.logError("Could not set initial cause", t);

            GreenDaoLog.logError("Initial cause is:", cause);
        }
    }

    public CausedSQLException(String reason, Throwable cause) {

        super(reason);

        initCauseSafely(cause);
    }
}
