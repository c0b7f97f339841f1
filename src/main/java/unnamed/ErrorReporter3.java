package unnamed;

/**
 * 错误日志上报的门面
 *
 */
public final class ErrorReporter3 {

    /**
     * This forwards unchanged to ErrorLog.report, adding no filtering or extra context.
     */
    public static final void reportError(ViewModelRef<?> vcontext, Throwable e) {
        ErrorLog.report(vcontext, e);
    }
}
