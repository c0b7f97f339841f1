/*
 * Long-typed subclass whose only constructor passes null for all three superclass arguments.
 */
package unnamed;

public final class ClearcutLongSetting extends com.google.android.gms.internal.clearcut.OooO0O0<Long> {

    protected ClearcutLongSetting() {

        super(null, null, null);
    }
}
