package unnamed;

/**
 * Base of CoroutineIntrinsics.
 */
public class ContinuationHelper {
}
