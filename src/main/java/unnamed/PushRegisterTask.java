/*
 * Runnable that reports push registration results to a PushManager's callback: the registration id
 * first when there is one, then the bind status and detail.
 */
package unnamed;

import android.text.TextUtils;

public final class PushRegisterTask implements Runnable {
	public final PushManager service;
	public final String regId;
	public final BindArgs bindArgs;

	public PushRegisterTask(PushManager service, String regId, BindArgs bindArgs) {
		this.service = service;
		this.regId = regId;
		this.bindArgs = bindArgs;
	}

	public final void run() {
		// TextUtils.isEmpty treats null and empty alike, so neither is reported; the bind call
		// below still runs.
		if (!TextUtils.isEmpty(this.regId)) {
			PushManager receiver = this.service;
			PushManager manager = receiver;
			receiver.callback.onReceiveRegId(PushManager.accessContext(manager), this.regId);
		}

		PushManager binder = this.service;
		binder.callback.onBind(PushManager.accessBindContext(binder), this.bindArgs.getStatus(), this.bindArgs.getDetail());
	}
}
