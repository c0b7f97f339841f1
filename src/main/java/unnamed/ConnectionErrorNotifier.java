/*
 * Runnable that, when run, hands the owning SignInHandler's listener a ConnectionResult built with
 * status code 4.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionErrorNotifier implements Runnable {
    public final SignInHandler owner;

    public ConnectionErrorNotifier(SignInHandler handler) {
        owner = handler;
    }

    @Override
    public final void run() {
        SignInHandler.getListener(owner).deliverResult(new ConnectionResult(4));
    }
}
