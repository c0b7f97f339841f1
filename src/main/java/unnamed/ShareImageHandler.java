/*
 * Handles the remote call "invitation/share" by decoding image bytes to a bitmap and sharing it
 * through WeChatShareHelper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShareImageHandler implements SyncRemoteCallHandler {
	public static final ShareImageHandler INSTANCE = new ShareImageHandler();

	public String method() {
		return "invitation/share";
	}

	public Map<String, Object> onCall(RemoteCall remoteCall) {
		RemoteCall.Arguments arguments = remoteCall.arguments();
		Object imageObject = arguments.getObject("imageBytes");
		// Anything other than a byte array under "imageBytes", including a missing value, is
		// treated as no image.
		byte[] imageBytes = imageObject instanceof byte[] ? (byte[]) imageObject : null;
		// Type 0, also the default when absent, selects the session scene; any other value selects
		// the timeline scene.
		int shareType = arguments.getInt("type", 0) == 0 ? WeChatShareHelper.INSTANCE.getSessionScene() : WeChatShareHelper.INSTANCE.getTimelineScene();
		// Without image bytes nothing is shared, but the call still returns an empty map.
		if (imageBytes != null) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
			WeChatShareHelper.INSTANCE.shareBitmap(bitmap, shareType);
		}

		return new LinkedHashMap();
	}
}
