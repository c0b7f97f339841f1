/*
 * Ends the current process when ActivityResolver.isUnsafeEnvironment returns true for the
 * application or when a debugger is attached; each check runs separately and either one alone
 * kills the process.
 */
package unnamed;

import android.app.Application;
import android.os.Debug;

public final class ProcessKiller {
    public final Application application;

    public ProcessKiller(Application application) {
        this.application = application;
    }

    public final void killIfDebugged() {
        if (ActivityResolver.isUnsafeEnvironment(this.application)) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        if (Debug.isDebuggerConnected()) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }
}
