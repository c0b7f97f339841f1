/*
 * Deferred task that hands a captured response to its host's handleResponse and then passes the
 * captured message to ClientTaskHost.handleMessage, always in that order.
 */
package unnamed;

public final class ClientTaskRunnable implements Runnable {
    public final ClientTaskHost owner;
    public final ClientResponse response;
    public final String message;

    public ClientTaskRunnable(ClientTaskHost owner, ClientResponse response, String message) {
        this.owner = owner;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.handleResponse(this.response);
        ClientTaskHost.handleMessage(this.owner, this.message);
    }
}
