/*
 * Stand-in for the launcher of the maker's own album picker (a modified album library, not
 * served): the members the app calls, handing the picking on to the served album library
 * (com.yanzhenjie.album.Album). The served picker has no cropping, so a crop setting is kept but
 * not applied, and a thumbnail or finish-activity setting has no effect.
 */
package unnamed;

import android.app.Activity;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumCameraFile;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.CropConfig;

import java.util.ArrayList;

public final class AlbumLauncher {

    private AlbumLauncher() {
    }

    public static CameraLauncher camera(Activity activity) {
        return new CameraLauncher(activity);
    }

    public static ChoiceLauncher image(Activity activity) {
        return new ChoiceLauncher(activity, false);
    }

    public static ChoiceLauncher video(Activity activity) {
        return new ChoiceLauncher(activity, true);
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

    /** Picks images or videos from the album. */
    public static final class ChoiceLauncher {
        private final Activity activity;
        private final boolean video;

        ChoiceLauncher(Activity activity, boolean video) {
            this.activity = activity;
            this.video = video;
        }

        public ChoiceRequest single() {
            return new ChoiceRequest(activity, video, true);
        }

        public ChoiceRequest multi() {
            return new ChoiceRequest(activity, video, false);
        }
    }

    public static final class ChoiceRequest {
        private final Activity activity;
        private final boolean video;
        private final boolean single;
        private int columnCount = 4;
        private int limitCount = 9;
        private boolean hasCamera = true;
        private boolean createThumbnail;
        private boolean finishActivity;
        private boolean crop;
        private CropConfig cropConfig;
        private boolean compressEnabled;
        private boolean previewEnabled;
        private long maxDuration = -1;
        private Action<ArrayList<AlbumFile>> onResult;
        private Action<String> onCancel;

        ChoiceRequest(Activity activity, boolean video, boolean single) {
            this.activity = activity;
            this.video = video;
            this.single = single;
        }

        public ChoiceRequest setCreateThumbnail(boolean createThumbnail) {
            this.createThumbnail = createThumbnail;
            return this;
        }

        public ChoiceRequest setFinishActivity(boolean finishActivity) {
            this.finishActivity = finishActivity;
            return this;
        }

        public ChoiceRequest setCrop(boolean crop, CropConfig cropConfig) {
            this.crop = crop;
            this.cropConfig = cropConfig;
            return this;
        }

        public ChoiceRequest setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public ChoiceRequest setHasCamera(boolean hasCamera) {
            this.hasCamera = hasCamera;
            return this;
        }

        public ChoiceRequest setLimitCount(int limitCount) {
            this.limitCount = limitCount;
            return this;
        }

        /** Kept, not applied: the served picker hands on the picked video as it is. */
        public ChoiceRequest setCompressEnabled(boolean compressEnabled) {
            this.compressEnabled = compressEnabled;
            return this;
        }

        /** Kept, not applied: the served picker has its own preview. */
        public ChoiceRequest setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        /** The longest video offered, in seconds; -1 for any length. */
        public ChoiceRequest setMaxDuration(long maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public ChoiceRequest onResult(Action<ArrayList<AlbumFile>> onResult) {
            this.onResult = onResult;
            return this;
        }

        public ChoiceRequest onCancel(Action<String> onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public void start() {
            Action<ArrayList<AlbumFile>> picked = files -> {
                if (onResult != null) {
                    onResult.onAction(files);
                }
            };
            Action<String> cancelled = message -> {
                if (onCancel != null) {
                    onCancel.onAction(message);
                }
            };
            if (video && single) {
                Album.video(activity).singleChoice().columnCount(columnCount).camera(hasCamera)
                        .filterDuration(duration -> maxDuration >= 0 && duration > maxDuration * 1000)
                        .onResult(picked).onCancel(cancelled).start();
            } else if (video) {
                Album.video(activity).multipleChoice().columnCount(columnCount).camera(hasCamera).selectCount(limitCount)
                        .onResult(picked).onCancel(cancelled).start();
            } else if (single) {
                Album.image(activity).singleChoice().columnCount(columnCount).camera(hasCamera)
                        .onResult(picked).onCancel(cancelled).start();
            } else {
                Album.image(activity).multipleChoice().columnCount(columnCount).camera(hasCamera).selectCount(limitCount)
                        .onResult(picked).onCancel(cancelled).start();
            }
        }

        /** The many-item picker: the same pick, started the way the app's multi-select starts it. */
        public void startAlbum() {
            start();
        }
    }
}
