/*
 * Holds a button caption together with whether the button is enabled, and defines equality,
 * hashing and a text form over both values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CommitBtn {

    /**
     * Not final, so the caption can be reassigned after construction; equals and hashCode read
     * whatever value it holds at call time.
     */
    public CharSequence desc;
    public final boolean enable;

    public CommitBtn(CharSequence desc, boolean enable) {
        this.desc = desc;
        this.enable = enable;
    }

    public final CharSequence getDesc() {
        return this.desc;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommitBtn)) {
            return false;
        }
        CommitBtn commitBtn = (CommitBtn) other;
        return Intrinsics.areEqual(this.desc, commitBtn.desc) && this.enable == commitBtn.enable;
    }

    /**
     * The hash is the caption's hash times 31, plus 1 when enabled and 0 otherwise; a null caption
     * with enable true gives 0 * 31 + 1 = 1.
     */
    @Override
    public int hashCode() {
        int hash = (this.desc == null ? 0 : this.desc.hashCode()) * 31;
        boolean enabled = this.enable;
        int i = enabled ? 1 : 0;
        return hash + i;
    }

    @Override
    public String toString() {
        return "CommitBtn(desc=" + ((Object) this.desc) + ", enable=" + this.enable + ')';
    }
}
