/*
 * Runnable that passes the handler's key and the captured snapshot's payload and metadata to the
 * handler's listener, so a publish can be handed to any executor.
 */
package unnamed;

public final class PublishTask implements Runnable {
    public final EventHandler publisher;
    public final EventSnapshot snapshot;

    public PublishTask(EventHandler publisher, EventSnapshot snapshot) {
        this.publisher = publisher;
        this.snapshot = snapshot;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventHandler handler = this.publisher;
        handler.listener.onPublish(EventHandler.keyOf(handler), this.snapshot.getPayload(), this.snapshot.getMetadata());
    }
}
