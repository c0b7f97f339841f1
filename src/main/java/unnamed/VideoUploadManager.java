/*
 * Deduplicates uploads by unique key. enqueue either adds the listener to the task already mapped
 * to the key, or creates a task, registers it in the shared map and returns it. Each new task
 * carries a TaskRemovalCallback that clears its map entry when the upload ends. enqueue does not
 * start the task; the caller does that through Startable.
 */
package unnamed;

import com.zendador.mobile.videoupload.VideoUploadRequest;

import java.util.HashMap;
import java.util.Objects;
import kotlin.Unit;

public final class VideoUploadManager {
    public static final VideoUploadManager INSTANCE = new VideoUploadManager();
    public static final VideoUploadApi logger = RetrofitClient.INSTANCE.create(VideoUploadApi.class);

    public static final HashMap<String, TencentVideoUploadTask> uploadTasks = new HashMap<>();

    public static final HashMap getUploadTasks() {
        return uploadTasks;
    }

    public final VideoUploadApi getLogger() {
        return logger;
    }

    public final Startable<VideoUploadRequest.UploadCallback> enqueue(VideoUploadRequest request, VideoUploadRequest.UploadCallback listener) {
        Startable<VideoUploadRequest.UploadCallback> startable;
        String fileTag;
        Objects.requireNonNull(request, "request");
        Objects.requireNonNull(listener, "listener");
        String tag = request.getUniqueKey();
        // A null or empty key throws IllegalArgumentException, because the key is what identifies
        // a duplicate upload.
        if (!(tag == null || tag.length() == 0)) {
            fileTag = tag;
        }else {
            throw new IllegalArgumentException("VideoUploadRequest 必须指定唯一的上传标识");
        }
        HashMap<String, TencentVideoUploadTask> tasks = uploadTasks;
        synchronized (tasks) {
            TencentVideoUploadTask et = uploadTasks.get(fileTag);
            if (et != null) {
                et.addListener(listener);
                return et;
            }
            Unit unit = Unit.INSTANCE;
        }
        // Built outside the lock; the map is locked again to recheck the key and put.
        TencentVideoUploadTask task = new TencentVideoUploadTask(request);
        task.addListener(new TaskRemovalCallback(fileTag));
        task.addListener(listener);
        synchronized (tasks) {
            TencentVideoUploadTask existing = uploadTasks.get(fileTag);
            // If another thread mapped a task to this key while the new one was being built, the
            // new task is dropped and the caller's listener joins the existing one.
            if (existing != null) {
                existing.addListener(listener);
                return existing;
            }
            uploadTasks.put(fileTag, task);
            startable = task;
        }
        return startable;
    }
}
