/*
 * Command carrying a list of tags. The base command code is 2004 when enabled and 2005 when not.
 * The tag list is written and read under the "tags" bundle key right after the base class handles
 * its own fields.
 */
package unnamed;

import java.util.ArrayList;

public final class TagCommand extends BaseAppCommand {
    public ArrayList<String> tags;

    public TagCommand(boolean isEnabled, String packageName, String pushToken, ArrayList<String> tags) {
        super(isEnabled ? 2004 : 2005, packageName, pushToken);
        this.tags = tags;
    }

    @Override
    public final void writeToBundle(Bundle2 bundle) {
        super.writeToBundle(bundle);
        bundle.putStringArrayList("tags", this.tags);
    }

    @Override
    public final void readFromBundle(Bundle2 bundle) {
        super.readFromBundle(bundle);
        this.tags = bundle.getStringArrayList("tags");
    }

    @Override
    public final String toString() {
        return "TagCommand";
    }
}
