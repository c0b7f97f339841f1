package unnamed;

/**
 * <p>Arithmetic in the prime field GF(size), built from exponent and logarithm
 * tables of a primitive root.</p>
 */
public final class GaloisField {

    public static final GaloisField FIELD_929 = new GaloisField(929, 3);


    public final int[] expTable;
    public final int[] logTable;

    public final Polynomial zero;
    public final Polynomial one;
    public final int size;


    /**
     * Create a representation of GF(size) using the given primitive root.
     *
     * @param size the size of the field
     * @param generator the primitive root of the field.
     */
    public GaloisField(int size, int generator) {
        this.size = size;

        expTable = new int[size];
        logTable = new int[size];

        int x = 1;
        // expTable[i] = generator^i mod size; for 929 and 3 this gives 1, 3, 9, 27. Since x <
        // size, x * generator cannot overflow.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x = (x * generator) % size;
        }
        // Stops at size - 1 because the powers repeat with period size - 1; logTable[0] stays
        // unused.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new Polynomial(this, new int[] { 0 });
        one = new Polynomial(this, new int[] { 1 });
    }


    /**
     * Return the monomial  coefficient *  x^degree
     */
    public Polynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return zero;
        int[] coefficients = new int[degree + 1];
        // Index 0 holds the degree term; with degree 2 the array is [c, 0, 0].
        coefficients[0] = coefficient;
        return new Polynomial(this, coefficients);
    }


    public int multiply(int a, int b) {
        if (a == 0 || b == 0)
            return 0;
        int logSum = logTable[a] + logTable[b];
        // Exponents add modulo size - 1, the period of the powers.
        return expTable[logSum % (size - 1)];
    }


    public int exp(int a) {
        return expTable[a];
    }


    public int log(int a) {
        if (a == 0) throw new IllegalArgumentException();
        return logTable[a];
    }


    public int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        // For example, inverse(1) reads expTable[928], which is 1.
        return expTable[size - logTable[a] - 1];
    }

    public int add(int a, int b) { return (a + b) % size; }

    /**
     * Adding size first keeps the result non-negative for operands in [0, size).
     */
    public int subtract(int a, int b) { return (a + size - b) % size; }

    public int getSize() { return size; }

    public Polynomial getZero() { return zero; }

    public Polynomial getOne() { return one; }

}
