/*
 * Crops, downscales and rotates an image in the background, writes it to a newly named file in the
 * output directory, and reports the path and size to a callback. onPreExecute shows a loading
 * dialog, doInBackground runs saveBitmap and wraps its path or exception in a TaskResult, and
 * onPostExecute dismisses the dialog and calls onSuccess or onFailure. saveBitmap sets outputWidth
 * and outputHeight, which onPostExecute reads afterwards. When isCropChanged finds nothing to
 * change, the source file is copied as is instead of re-encoded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import com.yanzhenjie.loading.dialog.LoadingDialog;

public class BitmapSaveTask extends AsyncTask<Void, Void, BitmapSaveTask.TaskResult> {
    @NonNull public final String outputDirectory;
    @Nullable public final Bitmap.CompressFormat compressFormat;
    public final int maxWidth, maxHeight;
    @NonNull public final RectF cropRect, imageRect;
    public float rotationAngle, scale;
    @NonNull public final String sourcePath;
    @Nullable public Bitmap bitmap;
    @Nullable public final ImageSaveCallback callback;
    public final int quality;
    public int outputWidth, outputHeight;
    public LoadingDialog progressDialog;

    public BitmapSaveTask(
            @NonNull Context context,
            @Nullable Bitmap bitmap,
            @NonNull RectScalePair rectScalePair,
            @NonNull ImageCompressConfig compressConfig,
            @Nullable ImageSaveCallback callback) {
        this.progressDialog = new LoadingDialog(context);
        this.bitmap = bitmap;
        this.cropRect = rectScalePair.getSourceRect();
        this.imageRect = rectScalePair.getTargetRect();
        this.scale = rectScalePair.getStartScale();
        this.rotationAngle = rectScalePair.getEndScale();
        this.maxWidth = compressConfig.getWidth();
        this.maxHeight = compressConfig.getHeight();
        this.compressFormat = compressConfig.getFormat();
        this.quality = compressConfig.getQuality();
        this.sourcePath = compressConfig.getDirectory();
        this.outputDirectory = compressConfig.getFileName();
        this.callback = callback;
    }

    public final String saveBitmap() throws Exception {
        IoUtils.ensureDirectory(outputDirectory);
        String imageName = IoUtils.createFileName(compressFormat);
        File file = new File(outputDirectory, imageName);
        String imagePath = file.getAbsolutePath();
        // scale the bitmap down if it exceeds the maximum size
        if (maxWidth > 0 && maxHeight > 0) {
            // The crop rectangle is divided by scale to get its size in bitmap pixels, the same
            // conversion used for the final crop below.
            float cropWidth = cropRect.width() / scale;
            float cropHeight = cropRect.height() / scale;

            if (cropWidth > maxWidth || cropHeight > maxHeight) {
                float widthRatio = maxWidth / cropWidth;
                float heightRatio = maxHeight / cropHeight;
                // The smaller ratio keeps both sides within the limits; a 4000x3000 crop with
                // limits 2000x2000 gives ratios 0.5 and 0.667, so 0.5 is used.
                float ratio = Math.min(widthRatio, heightRatio);

                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), false);

                // createScaledBitmap can return the same instance, and recycling it then would
                // destroy the bitmap still in use.
                if (bitmap != newBitmap) {
                    bitmap.recycle();
                    bitmap = newBitmap;
                }
                // Dividing scale by the ratio keeps the later crop maths in the shrunken bitmap's
                // pixels; with ratio 0.5, a scale of 2 becomes 4.
                scale /= ratio;
            }
        }
        // rotate bitmap if needed
        if (rotationAngle != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotationAngle, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (bitmap != newBitmap) {
                bitmap.recycle();
                bitmap = newBitmap;
            }
        }
        // Crop offset inside the image, converted to bitmap pixels; crop left 150, image left 50
        // and scale 2 give left 50.
        int left = Math.round((cropRect.left - imageRect.left) / scale);
        int top = Math.round((cropRect.top - imageRect.top) / scale);
        outputWidth = Math.round(cropRect.width() / scale);
        outputHeight = Math.round(cropRect.height() / scale);
        boolean cropped = isCropChanged(outputWidth, outputHeight);
        if (cropped) {
            // Called outside the try, so a region that does not fit the bitmap throws straight out
            // of saveBitmap and becomes a failed TaskResult.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, left, top, outputWidth, outputHeight);
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(imagePath);
                newBitmap.compress(compressFormat, quality, outputStream);
            } catch (Exception e) {
                // Any write failure is rethrown as an ApiException with an empty message; the
                // finally still recycles the cropped bitmap and closes the stream.
                throw new ApiException("");
            } finally {
                newBitmap.recycle();
                IoUtils.closeQuietly(outputStream);
            }
            // Only JPEG output gets the source's EXIF data copied, together with the new width and
            // height.
            if (compressFormat.equals(Bitmap.CompressFormat.JPEG)) {
                ExifInterface oldExif = new ExifInterface(sourcePath);
                ExifUtils.copyExif(oldExif, outputWidth, outputHeight, imagePath);
            }
        } else {
            IoUtils.copyFile(sourcePath, imagePath);
        }
        // bitmap can be null here if no branch above used it, and the isRecycled check stops a
        // second recycle.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return imagePath;
    }

    @Override
    public TaskResult doInBackground(Void... params) {
        try {
            String resultPath = saveBitmap();
            return new TaskResult(resultPath, null);
        } catch (Exception e) {
            return new TaskResult(null, e);
        }
    }

    @Override
    public void onPostExecute(TaskResult result) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        if (callback != null) {
            if (result.exception == null) {
                callback.onSuccess(result.path, outputWidth, outputHeight);
            } else {
                callback.onFailure(result.exception);
            }
        }
    }

    /**
     * delta is a pixel tolerance of one plus one per thousand pixels of the larger side: a
     * 2500x1000 output gives round(2.5) = 3, plus 1 = 4. Any size limit or rotation forces
     * re-encoding, as does any crop edge that differs from the matching image edge by more than
     * delta.
     */
    public final boolean isCropChanged(int outputWidth, int outputHeight) {
        int delta = Math.round(Math.max(outputWidth, outputHeight) / 1000.0F);
        delta = delta + 1;
        boolean cropChanged = maxWidth > 0 && maxHeight > 0;
        cropChanged = cropChanged || rotationAngle != 0;
        cropChanged = cropChanged || Math.abs(cropRect.left - imageRect.left) > delta;
        cropChanged = cropChanged || Math.abs(cropRect.top - imageRect.top) > delta;
        cropChanged = cropChanged || Math.abs(cropRect.bottom - imageRect.bottom) > delta;
        cropChanged = cropChanged || Math.abs(cropRect.right - imageRect.right) > delta;
        return cropChanged;
    }

    @Override
    public void onPreExecute() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * doInBackground always sets exactly one of path and exception.
     */
    public static class TaskResult {
        public final String path;
        public final Exception exception;

        public TaskResult(String path, Exception exception) {
            this.path = path;
            this.exception = exception;
        }
    }
}
