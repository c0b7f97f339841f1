/*
 * Adapts a FileChannel to kshark's positional read source, copying bytes straight into an okio
 * Buffer and closing the channel when the source is closed.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

import okio.Buffer;

public final class FileChannelSource implements kshark.RandomAccessSource {
    public final FileChannel channel;

    public FileChannelSource(FileChannel channel) {
        this.channel = channel;
    }

    @Override
    public long read(Buffer sink, long position, long byteCount) throws IOException {
        // transferTo leaves the channel's own position unchanged and may copy fewer than byteCount
        // bytes, so callers must rely on the returned count.
        return this.channel.transferTo(position, byteCount, sink);
    }

    @Override
    public void close() throws IOException {
        this.channel.close();
    }
}
