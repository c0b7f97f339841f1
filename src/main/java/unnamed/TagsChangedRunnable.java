/*
 * Runnable that passes a tag result, made of a code, two lists and a message, to the handler's
 * listener together with the handler's context. The values are captured at construction, so the
 * call can run later on any thread that executes it.
 */
package unnamed;

import java.util.List;

public final class TagsChangedRunnable implements Runnable {
    public final TagAliasHandler handler;
    public final int code;
    public final List tagList;
    public final List extraList;
    public final String message;

    public TagsChangedRunnable(TagAliasHandler tagAliasHandler, int i, List list, List list2, String str) {
        this.handler = tagAliasHandler;
        this.code = i;
        this.tagList = list;
        this.extraList = list2;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TagAliasHandler tagAliasHandler = this.handler;
        // handler.listener is read when run executes, not at construction, so it must be set by
        // then.
        tagAliasHandler.listener.onSetTags(TagAliasHandler.getContext(tagAliasHandler), this.code, this.tagList, this.extraList, this.message);
    }
}
