/*
 * A command with code 8 that carries a list of tag strings through a Bundle2 under "tags_list".
 * The superclass's own fields are written and read first.
 */
package unnamed;

import java.util.ArrayList;

public final class ListTagCommand extends Command2 {
    public ArrayList<String> tags;

    public ListTagCommand() {
        super(8);
    }

    @Override
    public final void writeToBundle(Bundle2 dest) {
        super.writeToBundle(dest);
        dest.putStringArrayList("tags_list", this.tags);
    }

    @Override
    public final void readFromBundle(Bundle2 src) {
        super.readFromBundle(src);
        // tags holds whatever the bundle returns for the key, so it can be null when the entry is
        // absent.
        this.tags = src.getStringArrayList("tags_list");
    }

    public final ArrayList<String> getTags() {
        return this.tags;
    }

    @Override
    public final String toString() {
        return "OnListTagCommand";
    }
}
