/*
 * Reports every click to the analytics helper, then forwards it to onDebouncedClick only when more
 * than 200 ms have passed since the last forwarded click.
 */
package unnamed;

import android.view.View;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

public class DebouncedClickListener implements View.OnClickListener {

    /**
     * Set only on forwarded clicks and starts at zero, so the first click passes.
     */
    public long lastClickTime;

    @AutoTrackInstrumented
    @Override
    public final void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        long currentTime = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 200 ms
        if (currentTime - lastClickTime > 200L) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    public void onDebouncedClick(View v) {
        throw null;
    }
}
