package unnamed;

/**
 * Carrier one-key part of the login SDK's config. getAgreementChecked returns a boxed Boolean,
 * which can be null; unboxing null throws NullPointerException.
 */
public interface SecurityConfig {
  /**
   * 一键登录页的文案与协议。
   */
  OneKeyConfig getOneKeyOption();

  /**
   * 一键绑定手机号页的文案与协议。
   */
  OneKeyConfig getPhoneLoginOption();

  /**
   * 协议勾选框的初始状态。
   */
  Boolean getAgreementChecked();

  /**
   * 登录按钮背景。
   */
  String getButtonBackground();

  /**
   * 秘钥。
   */
  String getSecretKey();
}
