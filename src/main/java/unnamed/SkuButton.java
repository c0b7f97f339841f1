/*
 * An immutable holder: the constructor sets text and enabled once, and the getters return the same
 * values as the public final fields.
 */
package unnamed;

/** One button of the SKU sheet's bottom bar: its text and whether it can be tapped. */
public final class SkuButton {
    public final CharSequence text;
    public final boolean enabled;

    public SkuButton(CharSequence text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    public CharSequence getText() {
        return text;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
