/*
 * Holds a code and a message; the fields are public and final, and the getters return the same
 * values.
 */
package unnamed;

/** Why the address repository could not deliver an address: a code and its message. */
public final class AddressError {
    public final int code;
    public final String message;

    public AddressError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
