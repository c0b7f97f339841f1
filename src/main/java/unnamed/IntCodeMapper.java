/*
 * Maps an int to an item through a single static clearcut call.
 */
package unnamed;

public final class IntCodeMapper implements ItemFactory {
    @Override
    public final com.google.android.gms.internal.clearcut.zzcj createItem(int i) {
        return com.google.android.gms.internal.clearcut.zzge.zzv.zzb.zzbc(i);
    }
}
