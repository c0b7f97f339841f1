/*
 * A zero-argument Kotlin lambda that the guide dialog's action button runs. It passes its captured
 * auth data and context to GuideAuthHandler.performAuth, and does nothing when the auth data is
 * null.
 */
package unnamed;

import android.content.Context;

import com.zendador.max.common.wxvideowindow.guide.WxAuth;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AuthActionLambda extends Lambda implements ResultProducer {
    public final WxAuth $wxAuth;
    public final Context $context;

    @Override
    public Object invoke() {
        invokeVoid();
        // Returns Unit so that Kotlin callers see a function that returns nothing.
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        WxAuth wxAuth = this.$wxAuth;
        if ($wxAuth != null) {
            Context ctx = this.$context;
            GuideAuthHandler.performAuth(GuideAuthHandler.INSTANCE, ctx, wxAuth);
        }
    }

    public AuthActionLambda(final WxAuth wxAuth, final Context context) {
        super(0);
        this.$wxAuth = wxAuth;
        this.$context = context;
    }
}
