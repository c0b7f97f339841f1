/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from a byte-array pool. It
 * returns true only when every read, write and the close succeed. The input stream is not closed
 * here.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.Options;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Writes an InputStream to a File.
 */
public class StreamToFileWriter implements Encoder<InputStream> {
    public final ArrayPool byteArrayPool;

    public StreamToFileWriter(ArrayPool arrayPool) {
        byteArrayPool = arrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        boolean success = false;
        // The buffer holds at least 65536 bytes and is always returned to the pool in finally,
        // including on failure.
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            int read = 0;
            while ((read = data.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside try means a failed flush or close counts as failure. The second close
            // in finally does nothing on a stream that is already closed.
            fileOutputStream.close();
            success = true;
        } catch (IOException exception) {
            // Any IOException from opening, reading, writing or closing leaves success false.
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    // Ignore
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }
}
