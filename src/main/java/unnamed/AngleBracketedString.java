package unnamed;

/**
 * toString wraps the value in angle brackets; a null value prints as <null>.
 */
public final class AngleBracketedString {
    public final String value;

    public AngleBracketedString(String str) {
        this.value = str;
    }

    @Override
    public String toString() {
        return '<' + this.value + '>';
    }
}
