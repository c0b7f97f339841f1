/*
 * Holds one string and renders it wrapped in angle brackets, so "a" prints as <a>.
 */
package unnamed;

public final class AngleBracketedString {
    public final String value;

    public AngleBracketedString(String text) {
        this.value = text;
    }

    @Override
    public String toString() {
        return '<' + this.value + '>';
    }
}
