/*
 * Checked exception that carries an integer reason code with its message; the one-argument
 * constructor uses code 10000.
 */
package unnamed;

/**
 * 带错误码的异常<br/>
 * 需要指定错误码
 *
 */
public class ReasonedException extends Exception {

	/**
     * 错误码
     */
    private int mReasonCode;


    public ReasonedException(String msg) {
        this(10000, msg);
    }

    /**
     * 带错误码的异常
     */
    public ReasonedException(int statusCode, String msg) {
        super(msg);
        this.mReasonCode = statusCode;
    }

}
