/*
 * Pairs a GaloisField with a coefficient array, highest degree first, so {1, 0, 3} stands for x² +
 * 3.
 */
package unnamed;

/**
 * A polynomial over a GaloisField, its coefficients from the highest degree down.
 */
public final class Polynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public Polynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        // The caller's array is stored as is, so later writes to it change this polynomial.
        this.coefficients = coefficients;
    }
}
