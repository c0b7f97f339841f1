/*
 * Adds no members to FunctionBase; it only carries eight type parameters, P1 to P7 and R.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface SevenParamFunction<P1, P2, P3, P4, P5, P6, P7, R> extends FunctionBase<R> {
}
