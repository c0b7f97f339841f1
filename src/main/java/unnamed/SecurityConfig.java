package unnamed;

/**
 * isEnabled returns a boxed Boolean, which can be null; unboxing null throws NullPointerException.
 */
public interface SecurityConfig {
  /**
   * 应用唯一标识。
   */
  String getAppId();

  /**
   * 秘钥。
   */
  String getSecretKey();

  /**
   * 是否启用。
   */
  Boolean isEnabled();

  /**
   * 签名配置。
   */
  OneKeyConfig getSigner();

  /**
   * 验证配置。
   */
  OneKeyConfig getVerifier();
}
