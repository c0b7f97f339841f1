/*
 * Serves the "configCenter/getConfig" remote call. It reads the key and configKey arguments, looks
 * the value up in ConfigCenter and replies with it converted to plain types, or replies with
 * failure code -1 when no value exists. The single INSTANCE is registered on the shared dispatcher
 * as an asynchronous handler through registerHandler.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.youzan.mobile.config.ConfigCenter;

public final class ConfigCallHandler implements RemoteCalllHandler {
    public static final ConfigCallHandler INSTANCE;

    static {
        INSTANCE = new ConfigCallHandler();
    }

    public final void registerHandler() {
        RemoteCallDispatcher.registerAsyncHandler$default(RemoteCallDispatcher.instance, INSTANCE, null, 2, null);
    }

    @Override  // com.zendador.mobile.methodcall.RemoteCalllHandler
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        String key = call.arguments().getString("key", null);
        if(key == null) {
            // A missing key is looked up as an empty string rather than failing.
            key = "";
        }
        String configKey = call.arguments().getString("configKey", null);
        if(configKey == null) {
            // Without an explicit configKey, the lookup uses the "aiguang_max" group.
            configKey = "aiguang_max";
        }
        JsonElement configValue = ConfigCenter.Companion.getInstance().getConfigValueByKey(configKey, key);
        if(configValue == null) {
            ResultUtils.sendFailure$default(result, -1, null, 2, null);
            return;
        }
        // JSON primitives become Boolean, String or Number, and JSON null becomes null. Arrays and
        // objects are sent as JSON text, so an object {"a":1} arrives as the string {"a":1}.
        ResultUtils.sendSuccess(result, (configValue instanceof JsonPrimitive ? (((JsonPrimitive)configValue).isBoolean() ? ((JsonPrimitive)configValue).getAsBoolean() : (((JsonPrimitive)configValue).isString() ? ((JsonPrimitive)configValue).getAsString() : (((JsonPrimitive)configValue).isNumber() ? ((JsonPrimitive)configValue).getAsNumber() : null))) : (configValue.isJsonNull() ? null : ((!configValue.isJsonArray() ? !configValue.isJsonObject() : false) ? null : JsonTool.INSTANCE.toJson(configValue)))));
    }

    @Override  // com.zendador.mobile.methodcall.RemoteCalllHandler
    public String method() {
        return "configCenter/getConfig";
    }
}
