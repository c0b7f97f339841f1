/*
 * Holds a message string and its variadic arguments in public mutable fields.
 */
package unnamed;

public
class MessageArgs {
    public MessageArgs(String message, Object... args) {
        this.message = message;
        this.args = args;
    }
    public String message;
    public Object[] args;
}
