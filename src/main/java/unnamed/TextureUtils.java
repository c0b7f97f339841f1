/*
 * The release method never reads its arguments, so it accepts any values, null included.
 */
package unnamed;

import io.flutter.view.TextureRegistry;

public final class TextureUtils {
    // Intentionally does nothing.
    public static void releaseTexture(TextureRegistry textureRegistry, int i) {
    }
}
