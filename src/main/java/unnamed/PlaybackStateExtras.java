/*
 * Reads the extras bundle from a playback state passed as a plain object, on API 22 and later.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class PlaybackStateExtras {
  /**
   * The argument must be a PlaybackState, otherwise the cast throws ClassCastException.
   */
  public static Bundle getExtras(Object o) {
    return ((PlaybackState) o).getExtras();
  }
}
