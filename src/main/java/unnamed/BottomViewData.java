/*
 * Mutable holder for a stepper title, coin info and a list of selected SKU states, with
 * value-based equality over all three fields. Every field may be null, and the no-argument
 * constructor leaves all three null.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomViewData {
    public TitleWithStepper titleWithStepper;
    public CoinInfo guangCoinInfo;
    public ArrayList<SelectSkuState> selectSkuList;

    public final TitleWithStepper getTitleWithStepper() {
        return this.titleWithStepper;
    }

    public final CoinInfo getGuangCoinInfo() {
        return this.guangCoinInfo;
    }

    public BottomViewData(TitleWithStepper titleWithStepper, CoinInfo guangCoinInfo, ArrayList<SelectSkuState> arrayList) {
        this.titleWithStepper = titleWithStepper;
        this.guangCoinInfo = guangCoinInfo;
        this.selectSkuList = arrayList;
    }

    public BottomViewData() {
        // Mask 7 sets bits 1, 2 and 4, so the delegating constructor replaces all three arguments
        // with null.
        this((TitleWithStepper) null, (CoinInfo) null, (ArrayList) null, 7, (DefaultConstructorMarker) null);
    }

    public BottomViewData(TitleWithStepper titleWithStepper, CoinInfo guangCoinInfo, ArrayList arrayList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 clears titleWithStepper, bit 2 clears guangCoinInfo and bit 4 clears the list. For
        // example, i = 2 keeps the given title and list but sets guangCoinInfo to null; the marker
        // argument is ignored.
        this((i & 1) != 0 ? null : titleWithStepper, (i & 2) != 0 ? null : guangCoinInfo, (i & 4) != 0 ? null : arrayList);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomViewData)) {
            return false;
        }
        BottomViewData bottomViewData = (BottomViewData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so two
        // objects match when all three fields match pairwise.
        if (!Intrinsics.areEqual(this.titleWithStepper, bottomViewData.titleWithStepper) || !Intrinsics.areEqual(this.guangCoinInfo, bottomViewData.guangCoinInfo) || !Intrinsics.areEqual(this.selectSkuList, bottomViewData.selectSkuList)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        TitleWithStepper titleWithStepper = this.titleWithStepper;
        int i = 0;
        // Combines the field hashes as (t * 31 + c) * 31 + s, counting null as 0. For example,
        // hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026, and all-null fields give 0.
        int hashCode = (titleWithStepper != null ? titleWithStepper.hashCode() : 0) * 31;
        CoinInfo guangCoinInfo = this.guangCoinInfo;
        int hashCode2 = (hashCode + (guangCoinInfo != null ? guangCoinInfo.hashCode() : 0)) * 31;
        ArrayList<SelectSkuState> arrayList = this.selectSkuList;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode2 + i;
    }

    @Override // java.lang.Object
    public String toString() {
        return "BottomViewData(titleWithStepper=" + this.titleWithStepper + ", guangCoinInfo=" + this.guangCoinInfo + ", selectSkuList=" + this.selectSkuList + ")";
    }
}
