/*
 * Abstracts how thumbnail views are made for a Uri or an AlbumFile, and how an AlbumFile is bound
 * into an ImageView. DEFAULT returns bare ImageViews, ignores both listeners and leaves
 * bindThumbnail empty, so no image is loaded and no clicks are wired. AlbumConfig falls back to
 * DEFAULT when no factory is set.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.album.AlbumFile;

public interface ThumbnailFactory {
    ThumbnailFactory DEFAULT = new ThumbnailFactory() {
        @Override
        @NonNull
        public View createUriView(@NonNull Context context, @NonNull Uri uri, View.OnClickListener clickListener,
                                  View.OnClickListener closeListener) {
            // A fresh ImageView per call; the uri and both listeners are discarded.
            return new ImageView(context);
        }

        @Override
        @NonNull
        public View createFileView(@NonNull Context context, @NonNull AlbumFile albumFile, View.OnClickListener clickListener,
                                   View.OnClickListener closeListener) {
            return new ImageView(context);
        }

        @Override
        public void bindThumbnail(@NonNull ImageView imageView, @NonNull AlbumFile albumFile) {
        }
    };

    void bindThumbnail(@NonNull ImageView imageView, @NonNull AlbumFile albumFile);

    @NonNull
    View createUriView(@NonNull Context context, @NonNull Uri uri, @Nullable View.OnClickListener clickListener,
                       @Nullable View.OnClickListener closeListener);

    @NonNull
    View createFileView(@NonNull Context context, @NonNull AlbumFile albumFile,
                        @Nullable View.OnClickListener clickListener, @Nullable View.OnClickListener closeListener);
}
