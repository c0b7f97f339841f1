/*
 * Gives kshark two independent ways to read the same file: a positional channel source and a
 * sequential buffered source.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kshark.DualSourceProvider;
import okio.BufferedSource;
import okio.Okio;

public final class FileDataSource implements DualSourceProvider {
    public final File file;

    public FileDataSource(File file) {
        this.file = file;
    }

    @Override
    public kshark.RandomAccessSource openChannelSource() throws FileNotFoundException {
        // Each call opens a new stream, so the caller owns and must close what is returned; a
        // missing file fails here with FileNotFoundException.
        return new FileChannelSource((new FileInputStream(this.file)).getChannel());
    }

    @Override
    public BufferedSource openBufferedSource() throws FileNotFoundException {
        return Okio.buffer(Okio.source(new FileInputStream(this.file)));
    }
}
