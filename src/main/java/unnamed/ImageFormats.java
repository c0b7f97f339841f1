/*
 * Maps image file extensions to integer format codes and back, matching extensions
 * case-insensitively.
 */
package unnamed;

// Format codes: 1 jpg, 2 png, 3 gif, 4 webp, 5 tiff, 6 bmp
public class ImageFormats {

    public static int fromExtension(String extension) {
        if ("jpg".equalsIgnoreCase(extension))
            return 1;
        if ("png".equalsIgnoreCase(extension))
            return 2;
        if ("gif".equalsIgnoreCase(extension))
            return 3;
        if ("webp".equalsIgnoreCase(extension))
            return 4;
        if ("tiff".equalsIgnoreCase(extension))
            return 5;
        if ("bmp".equalsIgnoreCase(extension))
            return 6;
        // A null or unknown extension falls back to code 1, and that includes "jpeg" itself.
        return 1;
    }

    public static String toExtension(int format) {
        switch (format) {
            case 1:
            // Code 1 and every unknown code give "jpeg", so "jpg" maps to 1 and comes back as
            // "jpeg".
            default:
                return "jpeg";
            case 2:
                return "png";
            case 3:
                return "gif";
            case 4:
                return "webp";
            case 5:
                return "tiff";
            case 6:
                return "bmp";
        }
    }
}
