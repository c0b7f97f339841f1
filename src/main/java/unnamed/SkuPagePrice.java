/*
 * Immutable price record for a SKU page, holding an integer pay type and three nullable Long
 * amounts. Equality, hashing and string form all cover every field. An extra constructor takes a
 * bitmask that nulls out chosen amounts.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkuPagePrice {
    public final int samplesPayType;
    /**
     * This and the other two amounts may be null. Null equals null in equals and counts as 0 in
     * hashCode.
     */
    public final Long price;
    public final Long supplierPrice;
    public final Long discount;

    static {
        new EmptyMarker(null);
    }

    public SkuPagePrice(int i, Long l, Long l2, Long l3) {
        this.samplesPayType = i;
        this.price = l;
        this.supplierPrice = l2;
        this.discount = l3;
    }

    public final Long getDiscount() {
        return this.discount;
    }

    public final Long getPrice() {
        return this.price;
    }

    public final int getSamplesPayType() {
        return this.samplesPayType;
    }

    public final Long getSupplierPrice() {
        return this.supplierPrice;
    }

    /**
     * Bits 2, 4 and 8 of mask replace price, supplierPrice and discount with null, while bit 1 is
     * ignored, so the given pay type is always kept. For example, mask 6 nulls price and
     * supplierPrice but keeps discount.
     */
    public SkuPagePrice(int i, Long l, Long l2, Long l3,
        int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, (mask & 2) != 0 ? null : l, (mask & 4) != 0 ? null : l2, (mask & 8) != 0 ? null : l3);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // The same reference returns true at once, before any field is compared.
        if (this != other) {
            if (other instanceof SkuPagePrice) {
                SkuPagePrice skuPagePrice = (SkuPagePrice) other;
                if (this.samplesPayType != skuPagePrice.samplesPayType || !Intrinsics.areEqual(this
                            .price, skuPagePrice.price) || !Intrinsics.areEqual(this.supplierPrice,
                            skuPagePrice.supplierPrice) || !Intrinsics.areEqual(this.discount,
                    skuPagePrice.discount)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Fields are folded with multiplier 31. For pay type 2 and all amounts null: 62, then
        // 62*31 = 1922, then 1922*31 = 59582.
        int i = this.samplesPayType * 31;
        Long l = this.price;
        int i2 = 0;
        int hashCode = l == null ? 0 : l.hashCode();
        Long l2 = this.supplierPrice;
        int hashCode2 = l2 == null ? 0 : l2.hashCode();
        Long l3 = this.discount;
        if (l3 != null) {
            i2 = l3.hashCode();
        }
        return ((((i + hashCode) * 31) + hashCode2) * 31) + i2;
    }

    @Override // java.lang.Object
    public String toString() {
        return "SkuPagePrice(samplesPayType=" + this.samplesPayType + ", price=" + this.price +
                ", supplierPrice=" + this.supplierPrice + ", discount=" + this.discount + ')';
    }

    public static final class EmptyMarker {
        public EmptyMarker() {
        }

        public EmptyMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
