/*
 * Shared pool of 65536-byte buffers. acquire takes a queued buffer or allocates a new one. release
 * queues a buffer only if it has exactly that size and fewer than 32 are held. Both methods lock
 * on the queue.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ByteArrayPool {

    public final Queue<byte[]> buffers = new ArrayDeque<byte[]>(0);

    public static final ByteArrayPool INSTANCE = new ByteArrayPool();

    public static ByteArrayPool getInstance() {
        return INSTANCE;
    }

    public void release(byte[] bytes) {
        if (bytes.length == BUFFER_SIZE) {
            synchronized(this.buffers) {
                if (this.buffers.size() < BUFFERS_LIMIT) {
                    if (!this.buffers.offer(bytes)) {
                        LogUtils.debug("ByteArrayPool", "releaseBytes false");
                    }
                }

            }
        }
    }

    public byte[] acquire() {
        byte[] data;
        synchronized(this.buffers) {
            data = this.buffers.poll();
        }

        // Reused buffers keep their old contents; only newly allocated ones start zeroed.
        return data == null ? new byte[BUFFER_SIZE] : data;
    }

    private static final int BUFFERS_LIMIT = 32;
    private static final int BUFFER_SIZE = 65536;
}
