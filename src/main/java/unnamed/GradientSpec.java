/*
 * Value that holds an index, an offsets array and two ResultPoints at the same startY, one at
 * startX and one at endX.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class GradientSpec {

  public final int[] offsets;

  public final int index;
  public final ResultPoint[] stops;

  public GradientSpec(
      int index,
      int[] offsets,
      int startX,
      int endX,
      int startY) {
    this.index = index;
    this.offsets = offsets;
    this.stops = new ResultPoint[] {new ResultPoint(startX, startY), new ResultPoint(endX, startY)};
  }

  public ResultPoint[] getStops() {
    return stops;
  }

  public int[] getOffsets() {
    return offsets;
  }

  public int getIndex() {
    return index;
  }

  /**
   * Equality and hash use only index, so two specs with the same index but different offsets or
   * stops are equal.
   */
  @Override
  public boolean equals(Object object) {
    if (!(object instanceof GradientSpec)) {
      return false;
    }
    GradientSpec that = (GradientSpec) object;
    return this.index == that.index;
  }

  @Override
  public int hashCode() {
    return index;
  }
}
