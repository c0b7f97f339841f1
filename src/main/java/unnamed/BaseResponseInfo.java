/*
 * Formats the inherited response code and return code as a multi-line, tab-indented debug string.
 */
package unnamed;

public class BaseResponseInfo extends BaseResponse2 {
    @Override
    public String toString() {
        return getClass().getName() + " {\n"
                + "\tresponseCode: " + getResponseCode() + '\n'
                + "\trtnCode_: " + getRtnCode() + '\n'
                + '}';
    }
}
