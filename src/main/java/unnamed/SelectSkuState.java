/*
 * A value holder for one SKU selection: the chosen SkuVo, the SKU list, a stock description,
 * stepper data, whether this entry is currently selected, and a maximum width. equals, hashCode
 * and toString cover all six fields. currentSelect and maxWidth can still be changed after
 * construction.
 */
package unnamed;

import com.zendador.max.payment.widget.SkuVo;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSkuState {
    /**
     * Changing this or maxWidth changes equals and hashCode. An instance changed while held in a
     * hash-based collection can then no longer be found by lookup.
     */
    public boolean currentSelect;
    public int maxWidth;
    public final SkuVo selectSku;
    public ArrayList<String> skuList;
    public String stockDesc;
    public StepperData stepperData;

    @Override
    public boolean equals(Object other) {
        // The four object fields are compared null-aware through Intrinsics.areEqual, then the
        // flag and the width are compared. Any difference returns false.
        if (this != other) {
            if (other instanceof SelectSkuState) {
                SelectSkuState selectSkuState = (SelectSkuState) other;
                if (Intrinsics.areEqual(this.selectSku, selectSkuState.selectSku) && Intrinsics.areEqual(this.skuList, selectSkuState.skuList) && Intrinsics.areEqual(this.stockDesc, selectSkuState.stockDesc) && Intrinsics.areEqual(this.stepperData, selectSkuState.stepperData)) {
                    if (this.currentSelect == selectSkuState.currentSelect) {
                        if (this.maxWidth == selectSkuState.maxWidth) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SkuVo skuVo = this.selectSku;
        int hashCode = (skuVo == null ? 0 : skuVo.hashCode()) * 31;
        ArrayList<String> arrayList = this.skuList;
        String stockDesc = this.stockDesc;
        // Each field's hash, with null counted as 0, is folded in as the running value times 31
        // plus the next hash, in constructor order. For example, all object fields null,
        // currentSelect true and maxWidth 5 gives 1*31+5 = 36.
        int hashCode2 = (((hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31) + (stockDesc == null ? 0 : stockDesc.hashCode())) * 31;
        StepperData stepperData = this.stepperData;
        int hashCode3 = (hashCode2 + (stepperData == null ? 0 : stepperData.hashCode())) * 31;
        boolean z = this.currentSelect;
        int i = z ? 1 : 0;
        return ((hashCode3 + i) * 31) + this.maxWidth;
    }

    @Override
    public String toString() {
        // The string is labeled "SelectSku" rather than with the class name.
        return "SelectSku(selectSku=" + this.selectSku + ", skuList=" + this.skuList + ", stockDesc=" + this.stockDesc + ", stepperData=" + this.stepperData + ", currentSelect=" + this.currentSelect + ", maxWidth=" + this.maxWidth + ')';
    }

    public SelectSkuState(SkuVo skuVo, ArrayList<String> arrayList, String stockDesc, StepperData stepperData, boolean selected, int i) {
        this.selectSku = skuVo;
        this.skuList = arrayList;
        this.stockDesc = stockDesc;
        this.stepperData = stepperData;
        this.currentSelect = selected;
        this.maxWidth = i;
    }

    /**
     * Default-argument form. Bit 16 of mask replaces selected with false and bit 32 replaces i
     * with 0. Mask 48 applies both defaults, and mask 0 keeps the given values.
     */
    public SelectSkuState(SkuVo skuVo, ArrayList arrayList, String str, StepperData stepperData, boolean selected, int i, int mask, DefaultConstructorMarker constructorMarker) {
        this(skuVo, arrayList, str, stepperData, (mask & 16) != 0 ? false : selected, (mask & 32) != 0 ? 0 : i);
    }

    public final SkuVo getSelectSku() {
        return this.selectSku;
    }

    public final ArrayList<String> getSkuList() {
        return this.skuList;
    }

    public final String getStockDesc() {
        return this.stockDesc;
    }

    public final StepperData getStepperData() {
        return this.stepperData;
    }

    public final boolean isCurrentSelect() {
        return this.currentSelect;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final void setCurrentSelect(boolean selected) {
        this.currentSelect = selected;
    }

    public final void setMaxWidth(int i) {
        this.maxWidth = i;
    }
}
