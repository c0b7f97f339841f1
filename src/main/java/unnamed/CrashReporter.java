/*
 * Singleton exception callback that passes each exception it receives to ExceptionReporter.report.
 * getInstance returns the same INSTANCE object as the public field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CrashReporter implements ExceptionCallback {

    @NotNull
    public static final CrashReporter INSTANCE = new CrashReporter();

    @NotNull
    public static final ExceptionCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onException(@NotNull Exception exception) {
        ExceptionReporter.report(exception);
    }
}
