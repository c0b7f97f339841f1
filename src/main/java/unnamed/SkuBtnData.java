/*
 * Data holder that pairs a SkuBuyType with its list of SkuButton entries. Its equality, hash code
 * and string form are all based on these two fields.
 */
package unnamed;

import com.zendador.max.payment.sku.data.SkuBuyType;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SkuBtnData {
    public List<SkuButton> buttons;
    public SkuBuyType typeSku;

    public final List<SkuButton> getButtons() {
        return this.buttons;
    }

    public final SkuBuyType getTypeSku() {
        return this.typeSku;
    }

    public SkuBtnData(SkuBuyType typeSku, List<SkuButton> buttons) {
        this.typeSku = typeSku;
        this.buttons = buttons;
    }

    /**
     * Bit 0 of i replaces skuBuyType with SkuBuyType.Normal, and bit 1 replaces list with an empty
     * list. For example, the no-argument constructor passes 3, so both defaults apply, while
     * passing 2 would keep the given type and only default the list.
     */
    public SkuBtnData(SkuBuyType skuBuyType, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? SkuBuyType.Normal : skuBuyType, (i & 2) != 0 ? CollectionsKt.emptyList() : list);
    }

    public SkuBtnData() {
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkuBtnData)) {
            return false;
        }
        SkuBtnData other = (SkuBtnData) obj;
        // The type is compared by identity, while the buttons use Intrinsics.areEqual, which also
        // accepts two nulls as equal.
        if (this.typeSku != other.typeSku) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttons, other.buttons)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each of them directly.
        // The 31 multiplier mixes the type's hash with the list's hash.
        return (this.typeSku.hashCode() * 31) + this.buttons.hashCode();
    }

    public String toString() {
        // The buttons field is labelled "btns" in this output.
        return "SkuBtnData(typeSku=" + this.typeSku + ", btns=" + this.buttons + ')';
    }
}
