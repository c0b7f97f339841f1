/*
 * Zero-argument callback that navigates through Navigator2 to the target key of the given
 * GuangShopAuth. handleAuth passes it as the cert dialog's confirm action.
 */
package unnamed;

import android.content.Context;

import com.zendador.max.goods.publish.data.GuangShopAuth;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenTargetAction extends Lambda implements ResultProducer {
    public final Context context;

    public final GuangShopAuth auth;

    public OpenTargetAction(Context context, GuangShopAuth guangShopAuth) {
        // Arity 0 matches the no-argument invoke below, which navigates and then returns Unit.
        super(0);
        this.context = context;
        this.auth = guangShopAuth;
    }

    public final void openTarget() {
        Navigator2.navigate$default(Navigator2.instance, this.context, this.auth.getTargetKey(), null, 0, 0, 0, 0, 124, null);
    }

    @Override
    public Object invoke() {
        this.openTarget();
        return Unit.INSTANCE;
    }
}
