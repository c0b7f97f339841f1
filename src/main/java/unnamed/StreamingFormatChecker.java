/*
 * Logs a warning when frames of image format -1 arrive quickly. It keeps timestamps of the last
 * five such frames and warns when all five fall within 5 seconds, at most once every 5 seconds.
 * Frames of any other format return at once and leave the history untouched.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import com.google.mlkit.vision.common.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class StreamingFormatChecker {
    public static final TagLogger LOGGER = new TagLogger("StreamingFormatChecker", "");
    public final LinkedList<Long> recentFrameTimes = new LinkedList<>();
    public long lastWarningTime = -1;

    public void checkFrame(@RecentlyNonNull InputImage image) {
        if (image.getFormat() != -1) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.recentFrameTimes.add(Long.valueOf(elapsedRealtime));
        if (this.recentFrameTimes.size() > 5) {
            this.recentFrameTimes.removeFirst();
        }
        if (this.recentFrameTimes.size() == 5) {
            // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 < 5000, so a warning
            // fires at 4000. No further warning can come before 9000.
            if (elapsedRealtime - com.google.android.gms.common.internal.Preconditions.checkNotNull(this.recentFrameTimes.peekFirst()).longValue() < 5000) {
                long j = this.lastWarningTime;
                if (j == -1 || elapsedRealtime - j >= TimeUnit.SECONDS.toMillis(5)) {
                    this.lastWarningTime = elapsedRealtime;
                    LOGGER.warn("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
                }
            }
        }
    }
}
