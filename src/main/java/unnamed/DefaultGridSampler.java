/*
 * Adapts ZXing's shared GridSampler to the GridSampler2 type. Sampling is delegated unchanged and
 * only the failure is translated, so callers see the shared PreallocatedException2 instance
 * instead of NotFoundException.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

/**
 * GridSampler2's default instance: it samples through ZXing core's default sampler.
 */
public final class DefaultGridSampler extends GridSampler2 {

  @Override
  public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform)
      throws PreallocatedException2 {
    try {
      return GridSampler.getInstance().sampleGrid(image, dimensionX, dimensionY, transform);
    } catch (NotFoundException e) {
      // A sample point off the image.
      throw PreallocatedException2.getInstance();
    }
  }
}
