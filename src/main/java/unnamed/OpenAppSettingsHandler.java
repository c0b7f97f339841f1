/*
 * Handles the remote call "app/jumpSetting" by opening the system app-details settings screen for
 * the calling context's own package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OpenAppSettingsHandler implements SyncRemoteCallHandler {
	public static final OpenAppSettingsHandler INSTANCE = new OpenAppSettingsHandler();

	public String method() {
		return "app/jumpSetting";
	}

	public Map<String, Object> onCall(RemoteCall remoteCall) {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		RemoteCall.Arguments arguments = remoteCall.arguments();
		Context context = arguments.getContext();
		// Builds a "package:" URI from the context's package name, which the settings action needs
		// to pick the app.
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		context.startActivity(intent);
		// Returns an empty result map; the call has no output values.
		return new LinkedHashMap();
	}
}
