/*
 * Checked exception carrying an integer error code and its own message, both of which can be
 * changed after construction.
 */
package unnamed;

/**
 * 自定义带有错误码异常
 */
public class CodedException extends Exception {

    private int errorCode;

    private String message;

    public CodedException(int errorCode, String message) {
        super();
        this.errorCode = errorCode;
        this.message = message;
    }


    public final int getErrorCode() {
        return errorCode;
    }

    public final void setErrorCode(int i) {
        this.errorCode = i;
    }


    public void setMessage(String s) {
        this.message = s;
    }

    /**
     * Returns the stored field rather than the superclass message, which super() leaves null, so
     * setMessage changes what callers see.
     */
    @Override
    public String getMessage() {
        return this.message;
    }
}
