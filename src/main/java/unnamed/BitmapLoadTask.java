/*
 * Decodes an image file off the UI thread at a reduced size, applies its EXIF rotation and
 * mirroring, and hands the result to a BitmapTarget. onPreExecute shows a loading dialog.
 * doInBackground does a bounds-only pass, a sampled decode and an orientation transform.
 * onPostExecute hides the dialog, then reports either onResourceReady with the bitmap and
 * orientation data, or onCleared when nothing was decoded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import com.yanzhenjie.loading.dialog.LoadingDialog;

public class BitmapLoadTask extends AsyncTask<String, Void, BitmapLoadTask.DecodeResult> {
    public final BitmapTarget callback;
    public final LoadingDialog loadingDialog;
    public final int reqHeight;
    public final int reqWidth;

    public static class DecodeResult {
        public final Bitmap bitmap;
        /**
         * Raw EXIF orientation, its rotation in degrees and its horizontal sign, in that order;
         * null when the file header could not be read.
         */
        public final IntTriple orientation;

        public DecodeResult(Bitmap bitmap, IntTriple intTriple) {
            this.bitmap = bitmap;
            this.orientation = intTriple;
        }
    }

    public BitmapLoadTask(Context context, int width, int height, BitmapTarget bitmapTarget) {
        this.loadingDialog = new LoadingDialog(context);
        this.reqWidth = width;
        this.reqHeight = height;
        this.callback = bitmapTarget;
    }

    @Override
    public DecodeResult doInBackground(String... strArr) {
        Bitmap bitmap;
        // Only the first path is decoded; any further arguments are ignored.
        String path = strArr[0];
        BitmapFactory.Options options = new BitmapFactory.Options();
        boolean needsTransform = true;
        // The first pass fills outWidth and outHeight without allocating pixels. Both stay -1 when
        // the header cannot be parsed.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth != -1 && options.outHeight != -1) {
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, this.reqWidth, this.reqHeight);
            options.inJustDecodeBounds = false;
            // Retry with a coarser sample size until decoding succeeds.
            while (true) {
                try {
                    bitmap = BitmapFactory.decodeFile(path, options);
                    break;
                } catch (Throwable unused) {
                    // A failed decode, for example an OutOfMemoryError, doubles the sample size
                    // before retrying. A size of 2 becomes 4, which halves each dimension again
                    // and yields a quarter of the pixels.
                    options.inSampleSize *= 2;
                }
            }
            int exifOrientation = ImageUtils.getExifOrientation(path);
            int exifOrientationToDegrees = ImageUtils.exifOrientationToDegrees(exifOrientation);
            int exifOrientationToSign = ImageUtils.exifOrientationToSign(exifOrientation);
            IntTriple intTriple = new IntTriple(exifOrientation, exifOrientationToDegrees, exifOrientationToSign);
            Matrix matrix = new Matrix();
            // Rotation is applied first, then a sign of -1 mirrors the rotated image along x. For
            // example, 90 degrees with sign 1 gives a rotation only.
            if (exifOrientationToDegrees != 0) {
                matrix.preRotate(exifOrientationToDegrees);
            }
            if (exifOrientationToSign != 1) {
                matrix.postScale(exifOrientationToSign, 1.0f);
            }
            // An identity matrix changes nothing, so the decoded bitmap is returned directly
            // instead of going through transformBitmap.
            if (matrix.isIdentity()) {
                needsTransform = false;
            }
            return new DecodeResult(!needsTransform ? bitmap : ImageUtils.transformBitmap(bitmap, matrix), intTriple);
        }
        // Unreadable header: both fields are null, which onPostExecute turns into onCleared.
        return new DecodeResult(null, null);
    }

    @Override
    public void onPostExecute(@NonNull DecodeResult decodeResult) {
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (decodeResult.bitmap == null) {
            this.callback.onCleared();
        } else {
            this.callback.onResourceReady(decodeResult.bitmap, decodeResult.orientation);
        }
    }

    @Override
    public void onPreExecute() {
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }
}
