/*
 * Glide encoder that writes a ByteBuffer's contents to a file through ByteBufferUtil and ignores
 * the options.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public class ByteBufferEncoder implements Encoder<ByteBuffer> {

    @Override
    public boolean encode(@NonNull ByteBuffer data, @NonNull File file, @NonNull Options options2) {
        try {
            ByteBufferUtil.toFile(data, file);
            return true;
        } catch (IOException e) {
        }
        return false;
    }
}
