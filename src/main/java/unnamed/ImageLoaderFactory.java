/*
 * Static entry points to the Album library's camera and video choice, and to a
 * ContextObjectFactory loader, plus a process-wide default AlbumConfig. The default is
 * first-write-wins: setDefaultConfig only stores a config while none is set, and getDefaultConfig
 * builds one on first read. After that, setDefaultConfig has no effect.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.VideoCameraWrapper;
import com.yanzhenjie.album.api.VideoMultipleWrapper;
import com.yanzhenjie.album.api.VideoSingleWrapper;
import com.yanzhenjie.album.api.camera.Camera;
import com.yanzhenjie.album.api.choice.Choice;

public final class ImageLoaderFactory {
    public static AlbumConfig defaultConfig;

    @NonNull
    public static Camera<ImageCameraWrapper, VideoCameraWrapper> newLoader(@NonNull Context context) {
        return Album.camera(context);
    }

    @NonNull
    public static AlbumConfig getDefaultConfig() {
        if (defaultConfig == null) {
            // Built with a null context, which the builder ignores, and with no cache directory,
            // so the global directory is left unchanged and ThumbnailFactory.DEFAULT is used.
            defaultConfig = AlbumConfig.newBuilder(null).build();
        }
        return defaultConfig;
    }

    @NonNull
    public static MultiSinglePair<AlbumBuilder, AlbumBuilder2> newFileLoader(@NonNull Context context) {
        return new ContextObjectFactory(context);
    }

    public static void setDefaultConfig(@Nullable AlbumConfig albumConfig) {
        // Passing null while no default is set leaves it unset, so a later call can still set one.
        if (defaultConfig == null) {
            defaultConfig = albumConfig;
        }
    }

    @NonNull
    public static Choice<VideoMultipleWrapper, VideoSingleWrapper> newPreviewLoader(@NonNull Context context) {
        return Album.video(context);
    }
}
