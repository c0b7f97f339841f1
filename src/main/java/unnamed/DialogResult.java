/*
 * String tokens for dialog outcomes, read through getters on a shared instance. The fields are
 * static and not final, so reassigning one changes what every getter returns.
 */
package unnamed;

/**
 * 对话框结果。
 */
public final class DialogResult {
    /**
     * 确定
     */
    public static String okResult = "ok";

    /**
     * 取消
     */
    public static String cancelResult = "cancel";

    public static String otherResult = "other";

    public final String getOkResult() {
        return okResult;
    }

    public final String getCancelResult() {
        return cancelResult;
    }

    public final String getOtherResult() {
        return otherResult;
    }

    public static final DialogResult instance = new DialogResult();

}
