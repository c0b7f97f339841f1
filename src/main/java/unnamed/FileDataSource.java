package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileDataSource implements SourceProvider {
    public final File file;

    public FileDataSource(File file) {
        this.file = file;
    }

    @Override
    public kshark.RandomAccessSource openChannelSource() throws FileNotFoundException {
        return new FileChannelSource((new FileInputStream(this.file)).getChannel());
    }

    @Override
    public BufferedByteSource openBufferedSource() throws FileNotFoundException {
        // Like the channel source, this opens an independent stream per call that the caller must
        // close.
        return StreamAdapters.buffer(StreamAdapters.source(new FileInputStream(this.file)));
    }
}
