/*
 * Glide model loader that turns a File into a ByteBuffer. The Factory creates a loader, and
 * buildLoadData pairs an ObjectKey for the file with a fetcher. The fetcher reads the whole file
 * through ByteBufferUtil.fromFile and hands either the buffer or the IOException to Glide's
 * callback.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.model.ModelLoaderRegistry;

public class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {

    public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {

        @NonNull
        @Override
        public ModelLoader<File, ByteBuffer> build(@NonNull ModelLoaderRegistry multiFactory) {
            return new FileByteBufferLoader();
        }

        @Override
        public void teardown() {

        }
    }

    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height, @NonNull Options options) {
        // Width, height and options are not used, so every size request for the same file gets an
        // identical key and fetcher.
        return new LoadData<ByteBuffer>(new ObjectKey(file), new ByteBufferFetcher(file));
    }

    @Override
    public boolean canHandle(@NonNull File image) {
        // Every file is accepted, even one that does not exist; a failed read then reaches Glide
        // through onLoadFailed in loadData.
        return true;
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {

        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
            try {
                // The read happens synchronously inside loadData, on whatever thread Glide calls
                // it from.
                ByteBuffer result = ByteBufferUtil.fromFile(file);
                callback.onDataReady(result);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        /**
         * Nothing is held open after loadData returns, so there is no stream to close here and no
         * read to stop in cancel.
         */
        @Override
        public void cleanup() {

        }

        @Override
        public void cancel() {

        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL marks the bytes as coming from the device's own storage.
            return DataSource.LOCAL;
        }
    }
}
