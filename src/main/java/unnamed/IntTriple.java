/*
 * Mutable holder for three ints, with field-by-field equality and a matching hash.
 */
package unnamed;

public class IntTriple {
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    public IntTriple(
            int firstValue, int secondValue,
            int thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a subclass instance never equals an IntTriple, even with the
        // same three values.
        if (obj == null || IntTriple.class != obj.getClass()) {
            return false;
        }
        IntTriple other = (IntTriple) obj;
        if (firstValue != other.firstValue) {
            return false;
        }
        if (secondValue != other.secondValue) {
            return false;
        }
        if (thirdValue != other.thirdValue) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31: for (1, 2, 3) that is 1*31+2 = 33, then 33*31+3 =
        // 1026; large values wrap on overflow.
        final int prime = 31;
        int hashCode = firstValue;
        hashCode = prime * hashCode + secondValue;
        return prime * hashCode + thirdValue;
    }
}
