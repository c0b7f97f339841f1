/*
 * Declares operations that build a dimX by dimY BitMatrix from a source image, given four point
 * pairs or a PerspectiveTransform2, behind one replaceable shared implementation. clampPoints
 * prepares coordinates by pulling points lying one pixel past an edge back onto it and throwing
 * for any lying further out.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;

public abstract class ImageTransform {

  /**
   * Public and non-final, so getInstance returns whatever was assigned last; it starts as a
   * GridSampler.
   */
  public static ImageTransform instance = new GridSampler();

  public static ImageTransform getInstance() {
    return instance;
  }

  public abstract BitMatrix transform(BitMatrix image,
                                      int dimX,
                                      int dimY,
                                      float p1ToX, float p1ToY,
                                      float p2ToX, float p2ToY,
                                      float p3ToX, float p3ToY,
                                      float p4ToX, float p4ToY,
                                      float p1FromX, float p1FromY,
                                      float p2FromX, float p2FromY,
                                      float p3FromX, float p3FromY,
                                      float p4FromX, float p4FromY) throws NotFoundException;

  public abstract BitMatrix transformPath(BitMatrix image,
                                          int dimX,
                                          int dimY,
                                          PerspectiveTransform2 transform) throws NotFoundException;

  /**
   * Moves points lying one pixel outside the image onto its border, working inwards
   * from both ends of the array until a point needs no adjustment.
   */
  public static void clampPoints(BitMatrix image, float[] points) throws NotFoundException {
    // Drives each pass: a pass continues only while the last point needed an adjustment.
    boolean fixed2 = true;
    int width = image.getWidth();
    int height = image.getHeight();
    int i = 0;
    while (i < points.length && fixed2) {
      // The casts truncate toward zero, so with width 100, x = -0.5 counts as 0 and is left alone,
      // x = 100.3 becomes 99, and x = 101 throws.
      int x = (int) points[i];
      int y = (int) points[i+1];
      if (x < -1 || x > width || y < -1 || y > height) {
        throw NotFoundException.getInstance();
      } else {
        if (x == -1) {
          points[i] = 0;
          fixed2 = true;
        } else if (x == width) {
          points[i] = width-1;
          fixed2 = true;
        } else {
          // An in-range x ends the scan unless the y check below nudges this point, which sets the
          // flag again.
          fixed2 = false;
        }
        if (y == -1) {
          points[i+1] = 0;
          fixed2 = true;
        } else if (y == height) {
          points[i+1] = height-1;
          fixed2 = true;
        }
      }
      i+=2;
    }
    fixed2 = true;
    // Second pass from the last pair backwards, using the same rules.
    i = points.length - 2;
    while (i >= 0 && fixed2) {
      int x = (int) points[i];
      int y = (int) points[i+1];
      if (x < -1 || x > width || y < -1 || y > height) {
        throw NotFoundException.getInstance();
      } else {
        if (x == -1) {
          points[i] = 0;
          fixed2 = true;
        } else if (x == width) {
          points[i] = width-1;
          fixed2 = true;
        } else {
          fixed2 = false;
        }
        if (y == -1) {
          points[i+1] = 0;
          fixed2 = true;
        } else if (y == height) {
          points[i+1] = height-1;
          fixed2 = true;
        }
      }
      i-=2;
    }
  }

}
