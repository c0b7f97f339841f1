/*
 * A linked stack frame that exposes its caller frame and its StackTraceElement.
 */
package unnamed;

public interface StackFrame2 {

    StackFrame2 getCallerFrame();

    StackTraceElement getStackTraceElement();
}
