/*
 * Reports the start, success, or failure with its exception, for an Account2 log.
 */
package unnamed;

public interface UploadCallback {

    void onStart(Account2 log);

    void onSuccess(Account2 log);

    void onFailure(Account2 log, Exception exception);
}
