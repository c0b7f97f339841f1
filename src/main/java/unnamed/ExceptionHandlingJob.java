/*
 * A Disposable2 that can be asked to handle a throwable and that exposes its parent Job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface ExceptionHandlingJob extends Disposable2 {
    boolean handlesException(Throwable th);

    Job getParent();
}
