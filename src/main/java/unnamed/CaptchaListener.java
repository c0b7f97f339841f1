/*
 * Receives captcha outcomes: a token, slider failure or error; image-load success is optional.
 */
package unnamed;

public interface CaptchaListener {
  final class Defaults {
    public static void apply(CaptchaListener listener) {}
  }

  void onTokenReceived(String token);

  void sliderCaptchaFailed();

  void sliderCaptchaError();

  default void captchaImageLoadSuccess() {
  }
}
