/*
 * A ChatRoute command that carries a request id, package name, push status and an optional hybrid
 * version, and copies them to and from a Bundle2 under fixed string keys. writeToBundle and
 * readFromBundle must use the same keys; pushId stays in memory only and is never written to the
 * bundle.
 */
package unnamed;

import android.text.TextUtils;

public class BaseAppCommand extends ChatRoute {
    public String hybridVersion;
    public String packageName;
    public int pushId;
    public int pushStatus = -1;
    public String requestId;

    public BaseAppCommand(int commandId, String requestId, String packageName) {
        super(commandId);
        this.requestId = requestId;
        this.packageName = packageName;
    }

    @Override // unnamed.ChatRoute
    public void writeToBundle(Bundle2 bundle) {
        bundle.putString("req_id", this.requestId);
        bundle.putString("package_name", this.packageName);
        // A fixed 270 goes out as sdk_version; readFromBundle reads that key back but discards the
        // value.
        bundle.putLong("sdk_version", 270L);
        bundle.putInt("PUSH_APP_STATUS", this.pushStatus);
        // Written only when non-empty, so a null or "" version leaves the key absent from the
        // bundle.
        if (!TextUtils.isEmpty(this.hybridVersion)) {
            bundle.putString("BaseAppCommand.EXTRA__HYBRIDVERSION", this.hybridVersion);
        }
    }

    @Override // unnamed.ChatRoute
    public void readFromBundle(Bundle2 bundle) {
        this.requestId = bundle.getString("req_id");
        this.packageName = bundle.getString("package_name");
        bundle.getLong("sdk_version", 0L);
        // When no status was stored this yields 0, not the field's initial -1.
        this.pushStatus = bundle.getInt("PUSH_APP_STATUS", 0);
        this.hybridVersion = bundle.getString("BaseAppCommand.EXTRA__HYBRIDVERSION");
    }

    public final void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public final int getPushId() {
        return this.pushId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void clearHybridVersion() {
        this.hybridVersion = null;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public String toString() {
        return "BaseAppCommand";
    }
}
