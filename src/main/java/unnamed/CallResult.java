package unnamed;

/**
 * The result of a call, handed to a ResultListener once the call completes.
 */
public class CallResult {
}
