/*
 * Handles the "launchMiniProgram" remote call. It reads appid, or appId when appid is empty, along
 * with path and type, defaulting path to empty and type to "release". It forwards them to
 * WeChatShareHelper and replies with an empty map.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

public final class LaunchMiniProgramHandler implements RemoteCalllHandler {

    public static final LaunchMiniProgramHandler INSTANCE = new LaunchMiniProgramHandler();

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        RemoteCall.Arguments args = call.arguments();
        String appId = args.getString("appid", "");
        // Accepts either key spelling; the lowercase one wins when it is non-empty.
        if (appId == null || appId.length() == 0) {
            appId = args.getString("appId", "");
        }
        String path = args.getString("path", "");
        // getString can still yield null despite the default, so each value is normalised before
        // use.
        if (path == null) {
            path = "";
        }
        String type = args.getString("type", "release");
        if (type == null) {
            type = "release";
        }
        WeChatShareHelper.INSTANCE.launchMiniProgram(path, appId, type);
        result.success(java.util.Collections.emptyMap());
    }

    @Override
    public String method() {
        return "launchMiniProgram";
    }
}
