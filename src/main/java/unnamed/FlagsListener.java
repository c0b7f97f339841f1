/*
 * Callback that receives two boolean flags together, in a single call, whenever they change.
 */
package unnamed;

public interface FlagsListener {
    void onFlagsChanged(boolean first, boolean second);
}
