/*
 * Holds a replaceable shared sampler that maps an image region to a grid through a perspective
 * transform. It also offers a static check that keeps sample points inside the image.
 * checkAndNudgePoints reads points as x,y pairs and tolerates coordinates one pixel outside the
 * bounds, moving them onto the nearest edge; anything further out throws the preallocated
 * exception.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

public abstract class GridSampler2 {

  /**
   * This is static and public, so any caller can swap in another sampler for all later getInstance
   * calls.
   */
  public static GridSampler2 instance = new DefaultGridSampler();

  public abstract BitMatrix sampleGrid(BitMatrix image, int dimensionX,
                                       int dimensionY, PerspectiveTransform transform)
      throws PreallocatedException2;

  public static void checkAndNudgePoints(BitMatrix image, float[] points) throws PreallocatedException2 {
    int width = image.getWidth();
    int height = image.getHeight();
    // Check and nudge points from start until we see some that are OK:
    boolean nudged = true;
    // Scans pairs from the front and stops after the first pair that needed no nudging. The
    // points.length - 1 bound keeps padding + 1 inside an odd-length array.
    for (int padding = 0; padding < points.length - 1 && nudged; padding += 2) {
      int x = (int) points[padding];
      int y = (int) points[padding + 1];
      // With width 100, x = 100 becomes 99 and x = -1 becomes 0, while x = 101 or x = -2 throws.
      // Coordinates are truncated to int before the test.
      if (x < -1 || x > width || y < -1 || y > height) {
        throw PreallocatedException2.getInstance();
      }
      nudged = false;
      if (x == -1) {
        points[padding] = 0.0f;
        nudged = true;
      } else if (x == width) {
        points[padding] = width - 1;
        nudged = true;
      }
      if (y == -1) {
        points[padding + 1] = 0.0f;
        nudged = true;
      } else if (y == height) {
        points[padding + 1] = height - 1;
        nudged = true;
      }
    }
    // Check and nudge points from end:
    nudged = true;
    // Repeats the same rule from the last pair backwards, so middle pairs are checked only if one
    // of the two scans reaches them.
    for (int padding = points.length - 2; padding >= 0 && nudged; padding -= 2) {
      int x = (int) points[padding];
      int y = (int) points[padding + 1];
      if (x < -1 || x > width || y < -1 || y > height) {
        throw PreallocatedException2.getInstance();
      }
      nudged = false;
      if (x == -1) {
        points[padding] = 0.0f;
        nudged = true;
      } else if (x == width) {
        points[padding] = width - 1;
        nudged = true;
      }
      if (y == -1) {
        points[padding + 1] = 0.0f;
        nudged = true;
      } else if (y == height) {
        points[padding + 1] = height - 1;
        nudged = true;
      }
    }
  }

  public static GridSampler2 getInstance() {
    return instance;
  }
}
