/*
 * Base for checked exceptions that record no stack trace, because fillInStackTrace is overridden
 * without calling the superclass.
 */
package unnamed;

public abstract class LightweightThrowable extends Exception {
	public static boolean runningInSurefire = System.getProperty ("surefire.test.class.path") != null;
	public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];
	
	// Skips capturing the stack trace.
	@Override
	public final synchronized Throwable fillInStackTrace() {
		return null;
	}
	
}
