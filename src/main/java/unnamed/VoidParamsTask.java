/*
 * Binds ApiCallTask to the TaskParams and Void type arguments and adds no members.
 */
package unnamed;

public final class VoidParamsTask extends ApiCallTask<TaskParams, Void> {
}
