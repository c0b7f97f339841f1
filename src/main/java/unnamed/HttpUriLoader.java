/*
 * Glide model loader that accepts only http and https Uris. It turns each one into a GlideUrl
 * built from its full string and hands the work to a GlideUrl loader. The nested factory gets that
 * delegate from the MultiModelLoaderFactory for InputStream data.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Scheme matching is exact and case-sensitive; a Uri with no scheme gives null, which this set
     * does not contain.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<GlideUrl, Data> delegate;

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static class Factory2 implements ModelLoaderFactory<Uri, InputStream> {


        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.delegate = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        GlideUrl url = new GlideUrl(uri.toString());
        // Size and options pass through unchanged, and the result comes entirely from the
        // delegate.
        return delegate.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }
}
