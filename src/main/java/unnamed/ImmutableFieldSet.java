/*
 * Subclass of cx4 that, when frozen through OooOOo, turns each List value into an unmodifiable
 * view wherever its at4 key reports OooOoO0() true. It covers indexed entries 0 to OooOOO0()-1
 * first, then the entries from OooOOO().
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableFieldSet extends cx4 {
    public ImmutableFieldSet(int arraySize) {
        super(arraySize, null);
    }

    // Wraps the list values of repeated fields as unmodifiable before freezing the map
    @Override
    public final void OooOOo() {
        // When OooO00o() is true, wrapping is skipped and only the super call runs.
        if (!OooO00o()) {
            for (int i = 0; i < OooOOO0(); i++) {
                Map.Entry entry = OooO0oO(i);
                if (((at4) entry.getKey()).OooOoO0()) {
                    // A flagged key's value must be a List, or this cast throws
                    // ClassCastException.
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry : OooOOO()) {
                if (((at4) entry.getKey()).OooOoO0()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        // The super call runs on both paths, and after any wrapping.
        super.OooOOo();
    }
}
