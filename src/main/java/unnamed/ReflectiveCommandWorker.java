/*
 * A Runnable that invokes a stored method by reflection on a target object, with a fixed argument
 * array. Any exception from the call, including one thrown inside the invoked method, is logged as
 * a warning and not rethrown.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveCommandWorker implements Runnable {
    public final Method method;
    public final Object primaryObj;
    public final Object[] wildcardParams;

    public ReflectiveCommandWorker(ChatHost chatHost, Method method, Object primaryObj, Object[] objArr) {
        this.method = method;
        this.primaryObj = primaryObj;
        this.wildcardParams = objArr;
    }

    @Override
    public final void run() {
        try {
            this.method.invoke(this.primaryObj, this.wildcardParams);
        } catch (Exception e) {
            Logger.warning("CommandWorker", "reflect e: ", e);
        }
    }
}
