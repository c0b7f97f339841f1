package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.AttrRes;

import com.zendador.mobile.login.widget.GLClearEditText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Helpers for phone number input validation and theme attribute lookup.
 */
public final class ResourceUtils {
    /**
     * The trimmed text is checked. "+86" uses the mobile number rule, and every other code accepts
     * 6 to 11 digits only. On failure a toast is shown and false returned.
     */
    public static final boolean validatePhoneInput(GLClearEditText $this$checkValue, String countryCode) {
        Intrinsics.checkNotNullParameter($this$checkValue, "$this$checkValue");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        if (Intrinsics.areEqual(countryCode, "+86")) {
            if (!PhoneUtils.isMobileNumber(StringsKt.trim(String.valueOf($this$checkValue.getText())).toString())) {
                ToastUtils3.instance.showLongMessage($this$checkValue.getContext().getString(R.string.feed_login_check_phone));
                return false;
            }
            return true;
        }
        // For example, "12345" fails with 5 digits, while "1234567" passes.
        if (!PhoneUtils.matches("^\\d{6,11}$", StringsKt.trim(String.valueOf($this$checkValue.getText())).toString())) {
            ToastUtils3.instance.showLongMessage($this$checkValue.getContext().getString(R.string.feed_login_check_phone));
            return false;
        }
        return true;
    }

    /**
     * Resolve an attribute resource ID.
     *
     * @param context activity whose theme is used, may be null
     * @param resName attribute resource id, such as `R.attr.xxx`
     * @return return resource ID if success, otherwise return 0.
     */
    public static int resolveAttrResourceId(Activity context, @AttrRes int resName) {
        // A new TypedValue has resourceId 0, so a null context, a missing theme or a swallowed
        // exception all return 0.
        TypedValue typedValue = new TypedValue();
        try {
            Resources.Theme theme =  context != null? context.getTheme() : null;

            if (theme != null) {
                // If the attribute holds a literal value instead of a reference, resourceId stays
                // 0.
                theme.resolveAttribute(resName, typedValue, true);
            }
        } catch (Throwable ignored) {
        }

        typedValue.toString();

        return typedValue.resourceId;
    }

}
