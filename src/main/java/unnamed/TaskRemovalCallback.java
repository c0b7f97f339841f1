/*
 * Upload listener that removes its task from VideoUploadManager's shared map under uniqueKey once
 * the upload succeeds or fails. A later enqueue with the same key then starts a new task. Start
 * and progress events go to the interface's default implementations.
 */
package unnamed;

import com.zendador.mobile.videoupload.VideoUploadRequest;
import com.zendador.mobile.videoupload.VideoUploadResp;

import java.util.HashMap;
import java.util.Objects;

public final class TaskRemovalCallback implements VideoUploadRequest.UploadCallback {
    public final String uniqueKey;

    public TaskRemovalCallback(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public void onStart() {
        VideoUploadRequest.UploadCallback.DefaultImpls.onStart(this);
    }

    @Override
    public void onProgress(long total, long current) {
        VideoUploadRequest.UploadCallback.DefaultImpls.onProgress(this, total, current);
    }

    @Override
    public void onSuccess(VideoUploadRequest request, VideoUploadResp resp) {
        // Success checks both arguments for null before removing the task; failure removes it
        // without checking its arguments.
        Objects.requireNonNull(request, "request");
        Objects.requireNonNull(resp, "resp");

        HashMap tasks = VideoUploadManager.getUploadTasks();
        String key = this.uniqueKey;

        // Locks the same map instance that enqueue locks, so the removal cannot interleave with
        // enqueue's check and put.
        synchronized (tasks) {
            VideoUploadManager.getUploadTasks().remove(key);
        }

    }
    @Override
    public void onFailure(int code, String msg, Throwable throwable) {
        HashMap tasks = VideoUploadManager.getUploadTasks();
        String key = uniqueKey;

        synchronized (tasks) {
            VideoUploadManager.getUploadTasks().remove(key);
        }

    }
}
