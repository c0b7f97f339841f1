/*
 * Receives transfer progress as current and total counts, and state changes as a PublishResult.
 */
package unnamed;

public interface TransferListener {
   void onProgress2(long current, long total);

   void onStateChanged(final PublishResult state);
}
