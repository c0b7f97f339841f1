/*
 * Lets one heap dump back two readers: sequential parsing through okio's BufferedSource, and reads
 * at a given position through RandomAccessSource.
 */
package kshark;

import java.io.IOException;

import okio.BufferedSource;

/**
 * Opens a heap dump two ways: for reads at any position, and as one stream from its start. Each
 * call opens a new source that the caller closes.
 */
public interface DualSourceProvider {
    RandomAccessSource openChannelSource() throws IOException;

    BufferedSource openBufferedSource() throws IOException;
}
