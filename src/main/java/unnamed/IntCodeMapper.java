package unnamed;

/**
 * Maps an integer code to an item through a single library call.
 */
public final class IntCodeMapper implements ItemFactory {
    @Override
    public final IntCodeItem createItem(int i) {
        return com.google.android.gms.internal.clearcut.o000OO0O.zzbc(i);
    }
}
