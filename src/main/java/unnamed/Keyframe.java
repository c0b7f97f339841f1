/*
 * A mutable record of nine public fields: three axes plus time, each with a type code, and step,
 * the only field with a getter.
 */
package unnamed;

/**
 * One point of a keyframe path: a value and its unit type for each axis and for the time, and the
 * step by which {@link KeyframeUtils#getOrExtrapolate} moves them past either end of the path.
 */
public class Keyframe {
  public float x;
  public int xType;
  public float y;
  public int yType;
  public float z;
  public int zType;
  public float time;
  public int timeType;
  public float step;

  public float getStep() {
    return step;
  }
}
