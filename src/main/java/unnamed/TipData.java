/*
 * An immutable pair of tip type and text; the constructor stores both as given and does not check
 * that the type is 1 or 2.
 */
package unnamed;

/** A tip under the SKU sheet: its type (1 the presale delivery time, 2 a tip that can be tapped) and text. */
public final class TipData {
    public final int type;
    public final String text;

    public TipData(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
