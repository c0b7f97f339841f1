/*
 * Font weight names with numeric values; Bold and W700 both return 700, so values are not unique.
 */
package unnamed;

/**
 * Font weights with their numeric value.
 */
public enum FontWeight {
    Normal(400),

    Bold(700),

    Medium(500),

    SemiBold(600),

    W400(400),
    W500(500),
    W600(600),
    W700(700);

    private final int value;

    FontWeight(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
