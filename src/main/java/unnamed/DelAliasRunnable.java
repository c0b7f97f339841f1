/*
 * Holds a delete-alias result so it can be delivered later, on whatever thread runs it. The
 * constructor captures the handler, the result code, the tag and alias lists and the alias. run
 * forwards all of them, with the handler's context, to the handler's callback.
 */
package unnamed;

import java.util.List;

public final class DelAliasRunnable implements Runnable {

    public final TagAliasHandler2 handler;

    public final int code;

    public final List tags;

    public final List aliases;

    public final String alias;

    public DelAliasRunnable(TagAliasHandler2 tagAliasHandler2, int i, List list, List list2, String str) {
        this.handler = tagAliasHandler2;
        this.code = i;
        this.tags = list;
        this.aliases = list2;
        this.alias = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TagAliasHandler2 tagAliasHandler2 = this.handler;
        tagAliasHandler2.callback.onDelAlias(TagAliasHandler2.getContext(tagAliasHandler2), this.code, this.tags, this.aliases, this.alias);
    }
}
