/*
 * Helpers for image view attributes. They convert a dp radius to pixels using the system display
 * density, read non-negative integer attributes with a fallback, and map between integer codes and
 * ImageView scale types.
 */
package unnamed;

import android.content.res.TypedArray;
import android.widget.ImageView;

public class ScaleUtils {
    /** An image radius given in dp (the radius attribute), in pixels of this screen. */
    public static int toRadius(int radiusDp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28 px.
        return (int) (radiusDp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The radius attribute at index (dp, defValue when absent or negative), in pixels. */
    public static int getRadius(TypedArray typedArray, int index, int defValue) {
        return toRadius(getIntAttr(typedArray, index, defValue));
    }

    public static int getIntAttr(TypedArray typedArray, int index, int defValue) {
        // Any negative value, including the -1 returned when the attribute is absent, yields
        // defValue.
        int anInt = typedArray.getInt(index, -1);
        return anInt >= 0 ? anInt : defValue;
    }

    public static ImageView.ScaleType toScaleType(int scaleType) {
        // Codes 0 to 7 each select one scale type; 3 and any unknown code give FIT_CENTER.
        switch (scaleType) {
            default:
            case 3:
                return ImageView.ScaleType.FIT_CENTER;
            case 5:
                return ImageView.ScaleType.CENTER;
            case 6:
                return ImageView.ScaleType.CENTER_CROP;
            case 7:
                return ImageView.ScaleType.CENTER_INSIDE;
            case 0:
                return ImageView.ScaleType.MATRIX;
            case 1:
                return ImageView.ScaleType.FIT_XY;
            case 4:
                return ImageView.ScaleType.FIT_END;
            case 2:
                return ImageView.ScaleType.FIT_START;
        }
    }

    public static int toScaleTypeCode(int scaleType) {
        // Keeps 0 to 2 and 4 to 7 unchanged and turns every other value into 3, matching the
        // FIT_CENTER default of toScaleType.
        if (scaleType == 0) {
            return 0;
        } else if (scaleType == 1) {
            return 1;
        } else if (scaleType == 2) {
            return 2;
        } else if (scaleType == 4) {
            return 4;
        } else if (scaleType == 5) {
            return 5;
        } else if (scaleType == 6) {
            return 6;
        } else if (scaleType == 7) {
            return 7;
        } else {
            return 3;
        }
    }
}
