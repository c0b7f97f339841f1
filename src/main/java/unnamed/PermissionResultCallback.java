/*
 * Turns a permission outcome into a success reply on the stored RemoteCall.Result. When granted it
 * sends {granted: true}; when denied it sends {granted: false, permissions: the list received}.
 * Both paths go through sendSuccess, so a refusal is not reported as an error.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionResultCallback implements PermissionCallback {
    public final RemoteCall.Result result;

    public PermissionResultCallback(RemoteCall.Result result) {
        this.result = result;
    }

    @Override
    public void onGranted(List<String> permissions) {
        Map map = new HashMap();
        map.put("granted", true);
        ResultUtils.sendSuccess(this.result, map);
    }

    @Override
    public void onDenied(List<String> permissions) {
        Map map = new HashMap();
        map.put("granted", false);
        map.put("permissions", permissions);
        ResultUtils.sendSuccess(this.result, map);
    }
}
