/*
 * Defines three constants, COROUTINE_SUSPENDED, UNDECIDED and RESUMED, with no fields or
 * behaviour.
 */
package unnamed;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
