/*
 * Checks the condition up to 400 times, idling the main looper and sleeping 50 ms between checks,
 * then fails through assertTrue if it still is false.
 */
package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Idles the paused main looper until a condition holds (background work against the stand-ins), up to 20 s (a loaded machine). */
public final class Await {

  private Await() {}

  public static void until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue(done.getAsBoolean());
  }
}
