/*
 * Mutable selectable item holding title, description and value strings plus a selection flag.
 * Equality and hashing cover all four fields, and two null strings count as equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class BasePickData {
    public String desc;
    public boolean isSelected;
    public String title;
    public String value;

    public final String getDesc() {
        return this.desc;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasePickData)) {
            return false;
        }
        BasePickData that = (BasePickData) other;
        return Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.desc, that.desc) && Intrinsics.areEqual(this.value, that.value) && this.isSelected == that.isSelected;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        // Fields are combined in the order title, desc, value, isSelected with multiplier 31, and
        // a null string contributes 0.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.desc;
        String str3 = this.value;
        // Example: all strings null and selected gives ((0 * 31 + 0) * 31 + 0) * 31 + 1 = 1.
        int result2 = (((result + (str2 == null ? 0 : str2.hashCode())) * 31) + (str3 == null ? 0 : str3.hashCode())) * 31;
        boolean z = this.isSelected;
        return result2 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BasePickData(title=" + ((Object) this.title) + ", desc=" + ((Object) this.desc) + ", value=" + this.value + ", isSelected=" + this.isSelected + ')';
    }
}
