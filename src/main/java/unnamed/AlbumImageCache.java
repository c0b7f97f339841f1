/*
 * Caches one JPEG thumbnail per source image URI in a private directory and returns a URI for the
 * cached file. The constructor prepares the directory. createAlbumThumbnail maps the source URI to
 * a file name through getAlbumFile and returns that file's URI if it already exists. Otherwise it
 * extracts a frame, compresses it and writes it to that file. Every failure path returns null
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AlbumImageCache {
    public File cacheDir;
    /**
     * If a plain file sits at the directory path, it is deleted first so that mkdirs can create
     * the directory in its place.
     */
    public AlbumImageCache(Context ctx) {
        cacheDir = DimensionsKt.getAlbumCacheDir(ctx);
        if(cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

    }

    @Nullable
    @WorkerThread
    public Uri createAlbumThumbnail(Context context, @Nullable Uri originalUri) {
        if(originalUri == null || TextUtils.isEmpty(originalUri.toString())) {
            return null;
        }
        // The same URI string always maps to the same file, so an existing file counts as a cache
        // hit.
        File localFile = getAlbumFile(originalUri.toString());
        if(localFile.exists() ) {
            return DimensionsKt.pathToUri(context,localFile.getAbsolutePath());
        }
        OutputStream  outputStream = null;
        try {
            int width = 300;
            // Converts 300 dp to pixels, for example 600 at density 2.0, and passes the result as
            // both size arguments.
            int maxHeight = dpToPx(context, width);
            FrameExtractor.Result result = FrameExtractor.Result.extractFrame(context, originalUri, maxHeight, maxHeight);
            if(result == null) {
                return null;
            }
            Bitmap bm = result.getFrame();
            if(bm == null) {
                return null;
            }
            outputStream = new FileOutputStream(localFile);
            if(bm != null) {
                localFile.createNewFile();
                if(!bm.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)) {
                    throw new IOException("Thumbnail compression failed");
                }
            }

            Uri cacheImageUri = DimensionsKt.pathToUri(context,localFile.getAbsolutePath());
            return cacheImageUri;
        } catch (Exception ex) {
            // A non-null stream means the file was opened, so the partial file is removed and
            // later calls do not treat it as cached.
            if(outputStream != null) {
                localFile.delete();
            }
            return null;
        }finally {
            if(outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The cast truncates toward zero, so 10 dp at density 1.5 gives 15 and 1 dp at density 0.75
     * gives 0.
     */
    public int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    public final File getAlbumFile(String albumName) {
        String fileName = DimensionsKt.toCacheKey(albumName) + "_album.jpg";
        File pathToSave = new File(cacheDir, fileName);
        return pathToSave;
    }



}
