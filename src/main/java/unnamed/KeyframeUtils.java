package unnamed;

import android.annotation.TargetApi;

import java.util.List;

@TargetApi(11)
public class KeyframeUtils {

  /**
   * @param keyframes the list of Keyframes compresing the path.
   * @param index     an index, which may lie outside the range [0, keyframes.size() - 1]
   * @return the keyframe from {@code keyframes} at the specified {@code index}.
   * If {@code index} is out of range, this returns a new keyframe extrapolated
   * from the first or the last keyframe
   */
  public static Keyframe getOrExtrapolate(List<Keyframe> keyframes, int index) {
    Keyframe keyframe;
    // An out-of-range index reads the first or last keyframe, so the list must not be empty or get
    // throws IndexOutOfBoundsException.
    if (index >= 0 && index <= keyframes.size() - 1) {
      keyframe = keyframes.get(index);
    } else {
      final int distance;
      final Keyframe source;
      keyframe = new Keyframe();
      if (index < 0) {
        // Extrapolation before first keyframe
        source = keyframes.get(0);
        // A negative index is used directly as a negative distance, so index -2 lands two steps
        // before the first keyframe.
        distance = index;
      } else {
        // index >= keyframes.size() => extrapolation after last keyframe
        source = keyframes.get(keyframes.size() - 1);
        // Distance counts steps past the last keyframe; with 4 keyframes, index 5 gives 5 - 4 + 1
        // = 2.
        distance = index - keyframes.size() + 1;
      }
      // Every axis and the time move by the same step times distance, and the types are copied
      // unchanged.
      keyframe.x = source.x + source.getStep() * distance;
      keyframe.xType = source.xType;
      keyframe.y = source.y + source.getStep() * distance;
      keyframe.yType = source.yType;
      keyframe.z = source.z + source.getStep() * distance;
      keyframe.zType = source.zType;
      keyframe.time = source.time + distance * source.getStep();
      keyframe.timeType = source.timeType;
    }
    return keyframe;
  }
}
