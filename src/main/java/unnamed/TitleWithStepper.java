/*
 * Mutable holder pairing a fixed title with a description, text color, stepper data and selected
 * SKU. Equality, hashing and the string form each cover all five fields, so two instances match by
 * content. Changing a setter-backed field after an instance is stored in a hash-based collection
 * changes its hash.
 */
package unnamed;

import com.zendador.max.payment.widget.SkuVo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleWithStepper {

    /**
     * The only field without a setter; it is fixed at construction and may be null.
     */
    public final String title;

    public String desc;

    public Integer textColor;

    public StepperData stepperData;

    public SkuVo selectSku;

    /**
     * Stores every argument exactly as given; nulls are accepted for all five.
     */
    public TitleWithStepper(String title, String desc, Integer textColor, StepperData stepperData, SkuVo selectSku) {
        super();
        this.title = title;
        this.desc = desc;
        this.textColor = textColor;
        this.stepperData = stepperData;
        this.selectSku = selectSku;
    }

    /**
     * Default-argument bridge: bit 2 (value 4) of the mask replaces textColor with
     * DensityUtils.getColor(ColorIds.textDefault), so mask 4 ignores any passed color; other mask
     * bits leave the arguments unchanged.
     */
    public TitleWithStepper(String title, String desc, Integer textColor, StepperData stepperData, SkuVo selectSku, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(title, desc, (i & 4) != 0 ? Integer.valueOf(DensityUtils.getColor(ColorIds.textDefault)) : textColor, stepperData, selectSku);
    }

    public final String getTitle() {
        return title;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setDesc(String description) {
        desc = description;
    }

    public final Integer getTextColor() {
        return textColor;
    }

    public final void setTextColor(Integer num) {
        textColor = num;
    }

    public final StepperData getStepperData() {
        return stepperData;
    }

    public final void setStepperData(StepperData stepperData) {
        this.stepperData = stepperData;
    }

    public final SkuVo getSelectSku() {
        return selectSku;
    }

    public final void setSelectSku(SkuVo selectSku) {
        this.selectSku = selectSku;
    }

    /**
     * Compares the fields in declaration order with null-tolerant equality and stops at the first
     * mismatch; an object of any other type is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleWithStepper)) {
            return false;
        }
        TitleWithStepper that = (TitleWithStepper) other;
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(desc, that.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(textColor, that.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(stepperData, that.stepperData)) {
            return false;
        }
        return Intrinsics.areEqual(selectSku, that.selectSku);
    }

    @Override
    public int hashCode() {
        // Computes h(title)*31^4 + h(desc)*31^3 + h(textColor)*31^2 + h(stepperData)*31 +
        // h(selectSku), where a null field hashes to 0; e.g. all fields null give 0.
        int hashCode1 = (title == null ? 0 : title.hashCode()) * 31;
        String str = desc;
        int i = (hashCode1 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = textColor;
        int iIntValue = (i + (num == null ? 0 : num.hashCode())) * 31;
        StepperData data = stepperData;
        int iHashCode = (iIntValue + (data == null ? 0 : data.hashCode())) * 31;
        SkuVo skuVoVar = selectSku;
        return iHashCode + (skuVoVar != null ? skuVoVar.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields appear as the text null.
        return "TitleWithStepper(title=" + title + ", desc=" + desc + ", textColor=" + textColor + ", stepperData=" + stepperData + ", selectSku=" + selectSku + ')';
    }
}
