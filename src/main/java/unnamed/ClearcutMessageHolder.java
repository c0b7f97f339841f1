/*
 * Declares an empty generic holder typed by a self-bounded zzfu type and a second type.
 */
package unnamed;

public final class ClearcutMessageHolder<M extends com.google.android.gms.internal.clearcut.zzfu<M>, T> {
}
