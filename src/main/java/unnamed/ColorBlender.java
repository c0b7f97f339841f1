/*
 * Blends two packed ARGB colors by a progress fraction: each 8-bit channel becomes start plus
 * progress times the difference, and the four results are packed back into one int.
 */
package unnamed;

public class ColorBlender {
    // Linearly interpolates each ARGB channel between the two colors.
    public static int interpolateColor(float progress, int startColor, int endColor) {
        // Masking with 0xff after the shift drops the sign bits that >> copies down from a high
        // alpha byte.
        int currentAlpha = (startColor >> 24) & 0xff;
        int currentRed = (startColor >> 16) & 0xff;
        int currentGreen = (startColor >> 8) & 0xff;
        int currentBlue = startColor & 0xff;

        int nextAlpha = (endColor >> 24) & 0xff;
        int nextRed = (endColor >> 16) & 0xff;
        int nextGreen = (endColor >> 8) & 0xff;
        int nextBlue = endColor & 0xff;

        // The cast truncates toward zero, so alpha going from 0 to 255 at progress 0.5 gives 0 +
        // (int) 127.5 = 127.
        int result = (currentAlpha + (int) ((nextAlpha - currentAlpha) * progress)) << 24;
        result |= (currentRed + (int) ((nextRed - currentRed) * progress)) << 16;
        result |= (currentGreen + (int) ((nextGreen - currentGreen) * progress)) << 8;
        return result | (currentBlue + ((int) (progress * (nextBlue - currentBlue))));
    }
}
