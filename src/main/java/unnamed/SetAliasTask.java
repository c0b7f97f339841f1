/*
 * Defers one onSetAlias call. The constructor captures the handler, sequence number, tag and alias
 * lists and the alias. run later passes them, with the context from TagAliasHandler.getContext, to
 * the handler's callback.
 */
package unnamed;

import java.util.List;

public final class SetAliasTask implements Runnable {
    public final TagAliasHandler handler;
    public final int sequence;
    public final List tags;
    public final List aliases;
    public final String alias;

    public SetAliasTask(TagAliasHandler tagAliasHandler, int sequence, List tags, List aliases, String alias) {
        handler = tagAliasHandler;
        this.sequence = sequence;
        this.tags = tags;
        this.aliases = aliases;
        this.alias = alias;
    }

    @Override
    public final void run() {
        TagAliasHandler tagAliasHandler = handler;
        tagAliasHandler.callback.onSetAlias(TagAliasHandler.getContext(tagAliasHandler), this.sequence, this.tags, this.aliases, this.alias);
    }
}
