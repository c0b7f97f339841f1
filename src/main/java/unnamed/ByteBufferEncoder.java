package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.Encoder;

public class ByteBufferEncoder implements Encoder<ByteBuffer> {

    @Override
    public boolean write(@NonNull ByteBuffer data, @NonNull File file, @NonNull Options2 options2) {
        try {
            ByteBufferUtil.toFile(data, file);
            return true;
        } catch (IOException e) {
        }
        return false;
    }
}
