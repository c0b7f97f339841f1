package unnamed;

/**
 * <p>Class providing static methods for handling status codes.</p>
 */
public class StatusCodes {

  /**
   * 判断是否为需要重试的状态码。
   * @param statusCode 状态码。
   * @return 是否为可重试的响应状态。
   */
  public static boolean isRetryable(int statusCode) {
    // Only 5, 6 and 8 are retryable; every other code, including success 2, is not.
    return statusCode == 5 || statusCode == 6 || statusCode == 8;
  }

  /**
   * 判断是否响应成功
   * @param statusCode 状态码。
   * @return 是否成功。
   */
  public static boolean isSuccess(int statusCode) {
    return statusCode == 2;
  }

}
