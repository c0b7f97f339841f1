package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Build;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.yanzhenjie.durban.util.EglUtils;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Calculate sampleSize parameter for decoding of heavy image.
     *
     * @param options            Options of BitmapFactory.
     * @param requestedMaxWidth  Maximum width of output image.
     * @param requestedMaxHeight Maximum height of output image.
     * @return Integer value used in sampleSize parameter.
     */
    public static int calculateInSampleSize(@NonNull BitmapFactory.Options options,
                                     final int requestedMaxWidth,
                                     final int requestedMaxHeight) {

        // Doubles until both divided sides fit, so the result is always a power of two. Example:
        // 4000x3000 with a 1000x1000 limit goes 1, 2, 4; at 4 the sides are 1000 and 750.
        int inSampleSize = 1;
        // outWidth and outHeight must already hold the image size, as set by a bounds-only decode.
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;

        if (originalHeight > requestedMaxHeight || originalWidth > requestedMaxWidth) {

            while (originalHeight / inSampleSize > requestedMaxHeight
                    || originalWidth / inSampleSize > requestedMaxWidth) {
                inSampleSize *= 2;
            }

        }

        return inSampleSize;
    }

    /**
     * Find device's screen diagonal length.
     *
     * @param context Current context for retrieving display metrics.
     * @return Diagonal length.
     */
    public static int getScreenDiagonal(@NonNull final Context context) {

        final WindowManager windowManager = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final Point size = new Point();

        int screenWidth;
        int screenHeight;

        // Display.getSize exists from API 13; older devices use the deprecated getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        // Find screen diagonal
        int diagonal = (int) Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
        // Example for the diagonal above: 1080x1920 gives sqrt(4852800), truncated to 2202.
        int hardwareCanvasMaxSize = EglUtils.getMaxTextureSize();

        // A limit of zero or less leaves the diagonal uncapped.
        if (hardwareCanvasMaxSize > 0) {
            diagonal = Math.min(diagonal, hardwareCanvasMaxSize);
        }

        return diagonal;
    }


    /**
     * Applies the matrix to the bitmap; the original bitmap is returned when memory runs out.
     */
    public static Bitmap transformBitmap(@NonNull Bitmap bitmap, @NonNull final Matrix matrix) {
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (final OutOfMemoryError error) {
        }

        return bitmap;
    }

    public static int getExifOrientation(@NonNull final String filename) {
        int orientation = 0;

        // Gives 0 when the file cannot be opened or read; exceptions other than IOException
        // propagate.
        try (final FileInputStream in = new FileInputStream(filename)) {
            final ExifInterface exif = new ExifInterface(in);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return orientation;
    }

    /**
     * Return degrees value for Exif orientation
     *
     * @param orientation Orientation from Exif data.
     * @return Degrees of rotation.
     * @see #exifOrientationToSign(int)
     */
    public static int exifOrientationToDegrees(final int orientation) {
        int degrees = 0;

        // Each mirrored value shares its rotation with a neighbor; the mirroring comes from
        // exifOrientationToSign. Values 1, 2 and anything unknown give 0.
        switch (orientation) {
            case 3:
            case 4:
                degrees = 180;
                break;
            case 5:
            case 6:
                degrees = 90;
                break;
            case 7:
            case 8:
                degrees = 270;
                break;
            default:
                break;

        }

        return degrees;
    }

    /**
     * Returns -1 for mirrored Exif orientations, otherwise 1.
     *
     * @param orientation Orientation from Exif data.
     * @return Sign of the horizontal scale.
     */
    public static int exifOrientationToSign(final int orientation) {
        return orientation == 2 || orientation == 7
                || orientation == 4
                || orientation == 5 ? -1 : 1;
    }

    /**
     * Decodes a Base64 image, bare or as a data URI ("data:image/png;base64,..."); null when it isn't one.
     */
    public static Bitmap base64ToBitmap(String base64) {
        int start = base64.indexOf("base64,");
        try {
            byte[] bytes = Base64.decode(start < 0 ? base64 : base64.substring(start + 7), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
