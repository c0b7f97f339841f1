/*
 * Holds a fragment manager and a captcha listener set by attach, then shows a slide captcha
 * fragment for a phone number and passes it that listener. attach must run before showCaptcha, or
 * showCaptcha throws.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zendador.mobile.login.widget.slide.GLCaptchaFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaDialogController {
   public CaptchaListener captchaCallback;
   public FragmentManager fragmentManager;

   public final void attach(@NonNull FragmentManager fragmentManager, @Nullable CaptchaListener captchaListener) {
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      // Although the parameter is marked @Nullable, passing null throws here.
      Intrinsics.checkNotNullParameter(captchaListener, "captchaCallback");
      this.fragmentManager = fragmentManager;
      this.captchaCallback = captchaListener;
   }

   public final void showCaptcha(String phone) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      AppLogger.INSTANCE.log("login", "展示滑块验证弹窗 mobile=" + phone, null);
      GLCaptchaFragment captchaFragment = GLCaptchaFragment.Companion.newInstance(phone, 152);
      FragmentManager fragmentManager = this.fragmentManager;
      if (fragmentManager == null) {
         // This throws, so show is never reached without a fragment manager.
         Intrinsics.throwUninitializedPropertyAccessException("mFragmentManager");
      }
      captchaFragment.show(fragmentManager, "CaptchaFragment");
      captchaFragment.setListener(this.captchaCallback);
   }
}
