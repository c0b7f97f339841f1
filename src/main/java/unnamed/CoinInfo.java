/*
 * Holds a nullable title and a nullable count as a value object. Equality, hashing and the string
 * form are all built from those two fields, title first, with public fields that stay mutable
 * after construction.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CoinInfo {
    public Long count;
    public String title;

    public CoinInfo(String title, Long count) {
        this.title = title;
        this.count = count;
    }

    public final Long getCount() {
        return this.count;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoinInfo)) {
            return false;
        }
        CoinInfo coinInfo = (CoinInfo) other;
        // Title is compared before count, and both comparisons are null-safe, so two null titles
        // count as equal.
        return !Intrinsics.areEqual(this.title, coinInfo.title) ? false : !Intrinsics.areEqual(this.count, coinInfo.count) ? false : true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        // A null field hashes as 0; for example, a null title with count 5 gives 0*31+5 = 5.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Long l = this.count;
        return hashCode + (l != null ? l.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GuangCoinInfo(title=" + this.title + ", count=" + this.count + ")";
    }
}
