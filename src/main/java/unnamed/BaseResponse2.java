/*
 * Holds the status of a response on top of BaseEntity: a response code, a return code, a message,
 * an extra code and an error cause taken from a fixed enum. Callers can read and write the fields
 * directly or through the getters and setters, and toString renders a short multi-line summary of
 * the codes and cause.
 */
package unnamed;

public class BaseResponse2 extends BaseEntity {
    /**
     * Starts at 1 rather than 0, so a new instance reports 1 until setResponseCode or a direct
     * write replaces it.
     */
    public int responseCode = 1;
    /**
     * Has a getter but no setter here, so it changes only through the public field.
     */
    public int rtnCode = 0;
    public String message;
    public int extraCode;
    /**
     * Starts as NORMAL, so a response that nobody marks reports no error cause.
     */
    public ErrorCause errorCause = ErrorCause.NORMAL;

    public enum ErrorCause {
        /**
         * 正常, 默认值
         */
        NORMAL,
        /**
         * 没有网络
         */
        NO_NETWORK,
        /**
         * json有错
         */
        JSON_ERROR,
        /**
         * 请求参数有错
         */
        PARAM_ERROR,
        IO_EXCEPTION,
        CONNECT_EXCEPTION,
        /**
         * 其他异常
         */
        UNKNOWN_EXCEPTION,
        NO_PROGUARD;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setErrorCause(ErrorCause mErrorCause) {
        errorCause = mErrorCause;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    public String getMessage() {
        return this.message;
    }

    public void setExtraCode(int extraCode) {
        this.extraCode = extraCode;
    }

    public int getExtraCode() {
        return this.extraCode;
    }

    public int getRtnCode() {
        return this.rtnCode;
    }

    public ErrorCause getErrorCause() {
        return this.errorCause;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        sb.append(" { \n"); //$NON-NLS-1$
        sb.append("\tresponseCode: ").append(getResponseCode()); //$NON-NLS-1$
        sb.append("\n\trtnCode_: ").append(getRtnCode()); //$NON-NLS-1$
        sb.append("\n\terrCause: ").append(getErrorCause()); //$NON-NLS-1$
        sb.append("\n}"); //$NON-NLS-1$

        return sb.toString();
    }
}
