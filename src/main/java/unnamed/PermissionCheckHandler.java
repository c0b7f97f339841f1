/*
 * Serves the remote call "permission/check". onCall reads a permissions list and two flags from
 * the call arguments and starts a request through PermissionUtils2. The reply goes back through a
 * PermissionResultCallback that wraps the call's Result. requestPermissions registers the shared
 * INSTANCE as an async handler on RemoteCallDispatcher.instance.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PermissionCheckHandler implements RemoteCalllHandler {
    public static final PermissionCheckHandler INSTANCE = new PermissionCheckHandler();

    public final void requestPermissions() {
        // Mask 2 with trailing nulls follows the Kotlin default-argument convention, leaving the
        // second parameter at its default value.
        RemoteCallDispatcher.registerAsyncHandler$default(RemoteCallDispatcher.instance, INSTANCE, null, 2, null);
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        RemoteCall.Arguments arguments = call.arguments();
        Context context = arguments.getContext();
        Iterable iterable;
        Object object = arguments.getObject("permissions");
        // A missing or non-List permissions argument becomes an empty list, and entries that are
        // not Strings are dropped; for example, ["a", 3, null] yields ["a"].
        if (object instanceof List) {
            iterable = (List) object;
        } else {
            iterable = null;
        }
        if (iterable == null) {
            iterable = CollectionsKt.emptyList();
        }
        ArrayList destination = new ArrayList();
        for (Object item : iterable) {
            if (item instanceof String) {
                destination.add(item);
            }
        }
        List permissions = destination;
        // Both flags default to true when the call does not supply them.
        boolean needShowRational = arguments.getBoolean("needShowRational", true);
        boolean needJumpSetting = arguments.getBoolean("needJumpSetting", true);
        PermissionUtils2.createPermissionRequester(context).addPermissionList(permissions).setRationale(needShowRational).setSettingEnabled(needJumpSetting).setCallback(new PermissionResultCallback(result)).request();
    }

    @Override
    public String method() {
        return "permission/check";
    }
}
