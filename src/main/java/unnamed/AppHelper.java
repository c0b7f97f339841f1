/*
 * Process-wide helper that holds an application config, a main-thread Handler and a pass-through
 * to the video upload manager. getApplication reads config, so init must run first; until then
 * config is null and the call fails. runOnMainThread runs a producer at once when already on the
 * main looper and posts it otherwise.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zendador.mobile.videoupload.VideoUploadRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AppHelper {

  public static AppConfig config;

  public static final Handler mainHandler;

  public final Application getApplication() {
    Application application = config.getApplication();
    Intrinsics.checkNotNull(application);
    return application;
  }

  public final void init(AppHelper.AppConfig config) {
    // Rejects a config whose application is null by throwing; the earlier config, if any, stays in
    // place.
    if (config.getApplication() == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }
    AppHelper.config = config;
  }

  /**
   * Posted producers run later, in the main queue's order, so an off-main caller returns before r
   * runs.
   */
  public final void runOnMainThread(ResultProducer<Unit> r) {
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      r.invoke();
    } else {
      mainHandler.post(() -> {
        invokeRunnable(r);
      });
    }

  }

  /**
   * Only forwards to VideoUploadManager; the returned Startable comes from its enqueue.
   */
  public final Startable<VideoUploadRequest.UploadCallback> uploadVideo(VideoUploadRequest request,
      final VideoUploadRequest.UploadCallback listener) {
    return VideoUploadManager.INSTANCE.enqueue(request, listener);
  }

  public static final void invokeRunnable(ResultProducer r) {
    r.invoke();
  }

  static {
    // Built on the main looper, so everything posted through it runs on the main thread whatever
    // thread posts it.
    mainHandler = new Handler(Looper.getMainLooper());
  }

  public static final class AppConfig {

    public final Application application;

    public final Application getApplication() {
      return this.application;
    }

    public AppConfig(Application application) {
      this.application = application;
    }
  }

  public static final AppHelper INSTANCE = new AppHelper();
}
