/*
 * Runnable that reports a tag-list result to the TagManager's listener. It passes the manager's
 * context along with the result code, tags and request id read from the stored TagParams.
 */
package unnamed;

public final class ListTagsTask implements Runnable {
    public final TagManager target;
    public final TagParams request;

    public ListTagsTask(TagManager target, TagParams request) {
        this.target = target;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TagManager tagManager = this.target;
        tagManager.listener.onListTags(TagManager.getContext(tagManager), this.request.getResultCode(), this.request.getTags(), this.request.getRequestId());
    }
}
