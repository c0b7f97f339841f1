/*
 * Click listener that reports every click to auto-tracking but forwards it to onDebouncedClick
 * only when more than 200 ms have passed since the last forwarded click.
 */
package unnamed;

import android.view.View;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

/**
 * wrap onClickListener，作用： 防止重复点击事件（200 毫秒内的重复点击被忽略）
 */
public class ClickDebouncer implements View.OnClickListener {

    public long lastClickTime = 0;

    @Override
    @AutoTrackInstrumented
    public final void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        long currentTime = System.currentTimeMillis();
        // Dropped clicks leave lastClickTime alone: clicks at 1000, 1150 and 1250 forward the
        // first and third.
        if (currentTime - lastClickTime > 200) {
            lastClickTime = currentTime;
            onDebouncedClick(view);
        }
    }

    public void onDebouncedClick(View view) {
        throw null;
    }
}
