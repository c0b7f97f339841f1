/*
 * Stand-in for the camera entry of the maker's own album picker launcher (a modified album library,
 * not served): a photo or video taken with the served album library's camera
 * (com.yanzhenjie.album.Album) and handed back as an AlbumCameraFile. The album picks go through
 * the tree's own entry (ImageLoaderFactory). The served camera has no cropping, so a crop setting
 * is kept but not applied.
 */
package unnamed;

import android.app.Activity;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumCameraFile;
import com.yanzhenjie.album.CropConfig;

public final class AlbumLauncher {

    private AlbumLauncher() {
    }

    public static CameraLauncher camera(Activity activity) {
        return new CameraLauncher(activity);
    }

    /** Takes a photo or a video. */
    public static final class CameraLauncher {
        private final Activity activity;

        CameraLauncher(Activity activity) {
            this.activity = activity;
        }

        public CameraRequest image() {
            return new CameraRequest(activity, false);
        }

        public CameraRequest video() {
            return new CameraRequest(activity, true);
        }
    }

    public static final class CameraRequest {
        private final Activity activity;
        private final boolean video;
        private Action<AlbumCameraFile> onResult;
        private Action<String> onCancel;
        private boolean crop;
        private CropConfig cropConfig;

        CameraRequest(Activity activity, boolean video) {
            this.activity = activity;
            this.video = video;
        }

        public CameraRequest setCrop(boolean crop, CropConfig cropConfig) {
            this.crop = crop;
            this.cropConfig = cropConfig;
            return this;
        }

        public CameraRequest onResult(Action<AlbumCameraFile> onResult) {
            this.onResult = onResult;
            return this;
        }

        public CameraRequest onCancel(Action<String> onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public void start() {
            Action<String> taken = path -> {
                if (onResult != null) {
                    onResult.onAction(AlbumCameraFile.create(activity, path));
                }
            };
            if (video) {
                Album.camera(activity).video().onResult(taken).onCancel(this::cancelled).start();
            } else {
                Album.camera(activity).image().onResult(taken).onCancel(this::cancelled).start();
            }
        }

        private void cancelled(String message) {
            if (onCancel != null) {
                onCancel.onAction(message);
            }
        }
    }
}
