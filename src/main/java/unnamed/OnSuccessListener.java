package unnamed;

/**
 * Callback for a successful result.
 *
 * @param <TResult> The type of the result.
 */
public interface OnSuccessListener<TResult> {
  /**
   * Called once with the result when the operation succeeds.
   */
  void onSuccess(TResult result);
}
