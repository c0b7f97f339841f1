/*
 * Cubic easing curves that map elapsed time to a value moving from startValue to startValue +
 * changeInValue over duration.
 */
package unnamed;

public final class Easings {
    public static float easeInOutCubic(float currentTime, float startValue, float changeInValue, float duration) {
        // t runs from 0 to 2 over the duration, and t < 1 is the first half. Example: currentTime
        // = duration/2 gives t = 1, so the second branch sets t = -1 and returns startValue +
        // changeInValue/2.
        float t = currentTime / (duration / 2.0f);
        if (t < 1.0f) {
            return ((changeInValue / 2.0f) * t * t * t) + startValue;
        }
        t -= 2.0f;
        return ((changeInValue / 2.0f) * ((t * t * t) + 2.0f)) + startValue;
    }

    public static float easeOutCubic(float currentTime, float startValue, float changeInValue, float duration) {
        // t goes from -1 at time 0 to 0 at duration, giving startValue at the start and startValue
        // + changeInValue at the end.
        float t = (currentTime / duration) - 1.0f;
        return (changeInValue * ((t * t * t) + 1.0f)) + startValue;
    }
}
