/*
 * Decides once, at class load, whether the class android.os.Build can be loaded, storing the
 * outcome of Result.isSuccess in a constant that the static getter returns.
 */
package unnamed;

/**
 * 该类旨在标记当前运行环境是否为 Android 环境。
 */
public final class AndroidEnvironment {

    /**
     * 标记当前是否运行于 Android 环境。
     * */
    public static final boolean isAndroid;

    public static final boolean isAndroid() {
        return isAndroid;
    }

    static {
        Object result;
        try {
            result = Result.success(Class.forName("android.os.Build"));
        } catch (Throwable e) {
            result = Result.success(new Result.Failure(e));
        }
        isAndroid = Result.isSuccess(result);
    }
}
