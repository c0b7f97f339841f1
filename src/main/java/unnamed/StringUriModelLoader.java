package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

/**
 * A simple model loader for loading data for {@link String Strings} containing file paths or
 * urls by parsing the string into a Uri and delegating to a Uri model loader.
 */
public class StringUriModelLoader<Data> implements ModelLoader<String, Data> {

    public final ModelLoader<Uri, Data> uriLoader;

    public StringUriModelLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Nullable
    public static Uri parseUri(String model) {
        Uri uri;
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        // Absolute paths bypass Uri.parse, so '#' or '?' in a file name stays part of the path
        // instead of becoming a fragment or query.
        if (model.charAt(0) == '/') {
            uri = fileToUri(model);
        } else {
            uri = Uri.parse(model);
            if (uri.getScheme() == null) {
                uri = fileToUri(model);
            }
        }
        return uri;
    }

    public static Uri fileToUri(String model) {
        return Uri.fromFile(new File(model));
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
                                        @NonNull Options options) {
        Uri uri = parseUri(model);
        // Returns null when the model cannot be parsed or the wrapped loader refuses the Uri.
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }

        return uriLoader.buildLoadData(uri, width, height, options);
    }

    /**
     * Always accepts. The real check happens in buildLoadData, which can still return null.
     */
    @Override
    public boolean handles(@NonNull String model) {
        return true;
    }

    /**
     * Factory for loading {@link java.io.InputStream InputStreams} from Strings containing a uri or
     * file path.
     */
    public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {

        @Override
        @NonNull
        public ModelLoader<String, InputStream> build(
                @NonNull MultiModelLoaderFactory registry) {
            // Each factory wraps the registry's Uri loader for its own data type.
            return new StringUriModelLoader<>(registry.build(Uri.class,
                    InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor ParcelFileDescriptors} from Strings containing
     * a Uri or file path.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @Override
        @NonNull
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory registry) {
            return new StringUriModelLoader<>(registry.build(Uri.class,
                    ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor} instances from {@link String}s
     * containing a Uri or file path.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new StringUriModelLoader<>(multiFactory.build(Uri.class,
                    AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Nothing to do.
        }
    }
}
