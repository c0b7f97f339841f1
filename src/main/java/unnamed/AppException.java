/*
 * Checked exception type whose two constructors pass an optional message straight to Exception.
 */
package unnamed;

public class AppException extends Exception {

    private static final long serialVersionUID = 7250870679677032194L;

    public AppException() {
        super();
    }

    public AppException(String msg) {
        super(msg);
    }

}
