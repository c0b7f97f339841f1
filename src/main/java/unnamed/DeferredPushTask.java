/*
 * Runnable that passes the stored payload to the owner's handle and then calls
 * PushHandler.complete with the owner and tag, in that order.
 */
package unnamed;

public final class DeferredPushTask implements Runnable {
    public final PushHandler owner;
    public final String tag;
    public final PushPayload config;

    public DeferredPushTask(PushHandler owner, PushPayload config, String tag) {
        this.owner = owner;
        this.config = config;
        this.tag = tag;
    }

    @Override
    public final void run() {
        owner.handle(config);
        PushHandler.complete(owner, tag);
    }
}
