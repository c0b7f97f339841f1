/*
 * Wraps an Intent, a target Activity and a request code, and on zaa launches that Intent from the
 * Activity for a result, doing nothing when no Intent was supplied.
 */
package unnamed;

import com.google.android.gms.common.internal.zag;
import android.app.Activity;
import android.content.Intent;

public final class ActivityTask extends zag {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    // 构造函数
    public ActivityTask(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void zaa() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
