/*
 * Command carrying two string lists, content and error messages, which it writes to and reads back
 * from a Bundle2 under the keys content and error_msg, after the parent class handles its own
 * fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SetTagsCommand extends Command2 {

    /**
     * Both lists start null until set by readFromBundle, and the getters hand out these same list
     * objects rather than copies.
     */
    public ArrayList<String> content = null;
    public ArrayList<String> errorMsg = null;

    public final List<String> getErrorMsg() {
        return errorMsg;
    }

    @Override
    public final void writeToBundle(Bundle2 bundle2) {
        super.writeToBundle(bundle2);
        bundle2.putStringArrayList("content", this.content);
        bundle2.putStringArrayList("error_msg", this.errorMsg);
    }

    @Override
    public final void readFromBundle(Bundle2 bundle2) {
        super.readFromBundle(bundle2);
        this.content = bundle2.getStringArrayList("content");
        this.errorMsg = bundle2.getStringArrayList("error_msg");
    }

    @Override
    public String toString() {
        return "OnSetTagsCommand";
    }

    public final ArrayList<String> getContent() {
        return this.content;
    }

    public SetTagsCommand(int type) {
        super(type);
    }
}
