/*
 * Reports time from a clock that starts at boot and keeps counting through deep sleep, so changes
 * to the wall-clock time do not affect it.
 */
package unnamed;

import android.os.SystemClock;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * 使用 {@link SystemClock#elapsedRealtime()} 获取系统启动以来的时长（毫秒）。
 */
public class ElapsedRealtimeClock implements Clock {
  @Override
  public long getTime() {
    return SystemClock.elapsedRealtime();
  }
}
