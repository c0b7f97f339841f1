/*
 * Mutable value pair of kid and vid, with equality and hashing based on both fields.
 */
package unnamed;

public final class ShopSpec {
    public long kid;
    public long vid;

    public ShopSpec(long kid, long vid) {
        this.kid = kid;
        this.vid = vid;
    }

    public final long getKid() {
        return this.kid;
    }

    public final long getVid() {
        return this.vid;
    }

    public final void setKid(long kid) {
        this.kid = kid;
    }

    public final void setVid(long vid) {
        this.vid = vid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopSpec)) {
            return false;
        }
        ShopSpec shopSpec = (ShopSpec) other;
        return this.kid == shopSpec.kid && this.vid == shopSpec.vid;
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits, so kid 1 and vid 2 give 1*31+2 = 33;
        // changing either field while the object sits in a hash set loses the entry.
        return (Long.hashCode(this.kid) * 31) + Long.hashCode(this.vid);
    }

    public String toString() {
        return "GuangShopSpec(kid=" + this.kid + ", vid=" + this.vid + ')';
    }
}
