/*
 * Immutable pair of a String prefix and a CharSequence value, either of which may be null, with
 * equality, hashing and text form built from both. The no-argument constructor goes through the
 * mask constructor, which fills in defaults before the two-argument constructor stores the fields.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPriceItemVo {
    public final String prefix;
    public final CharSequence value;

    public OrderPriceItemVo() {
        // Mask 3 sets both bits, so prefix becomes "" and value becomes null.
        this(null, null, 3, null);
    }

    public OrderPriceItemVo(String str, CharSequence charSequence) {
        this.prefix = str;
        this.value = charSequence;
    }

    // bits of mask select which arguments fall back to their defaults
    public OrderPriceItemVo(String str, CharSequence charSequence, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the prefix with "" and bit 2 replaces the value with null; for example,
        // mask 2 keeps str and drops charSequence.
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? null : charSequence);
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final CharSequence getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        String str = this.prefix;
        // A null field adds 0, so prefix null and value null hash to 0 * 31 + 0 = 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        CharSequence charSequence = this.value;
        return hashCode + (charSequence != null ? charSequence.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderPriceItemVo)) {
            return false;
        }
        OrderPriceItemVo orderPriceItemVo = (OrderPriceItemVo) other;
        if (!Intrinsics.areEqual(this.prefix, orderPriceItemVo.prefix)) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal, and a CharSequence is compared by its own
        // equals, so two different CharSequence types holding the same text may not match.
        return Intrinsics.areEqual(this.value, orderPriceItemVo.value);
    }

    @Override
    public final String toString() {
        return "OrderPriceItemVo(prefix=" + this.prefix + ", value=" + this.value + ')';
    }
}
