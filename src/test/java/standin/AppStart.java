/*
 * run brings up the backend and the display mode first, then ties the start to this test's
 * Application: the first call of a sandbox records its Application and storage directories in
 * static fields, and a later call with a new Application hands the registrations and directories
 * over. Only after that does it mark privacy agreed and block until AppInitializer reports done.
 * The statics live as long as the sandbox's classes, which is what lets a later test find the
 * start already done.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.os.Environment;
import com.zendador.max.App;
import java.io.File;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import standin.backend.Backend;
import unnamed.AppInitializer;
import unnamed.PrivacyPreferences;

/**
 * The app's own start for a test, as a phone runs it once the user agreed to the privacy terms:
 * the manifest's App, whose AppInitializer runs every start-up task (the bridge handlers, routes,
 * components, clients and hosts they register); the test then reaches its page the way the app
 * does. The start runs once a process, so once a sandbox: a later test of the sandbox finds it
 * done. A test class that uses it runs in the sandbox of the tests under the real start, apart from
 * those that still set parts of the app up by hand (a second registration throws) and from the
 * launch test's first start: {@code @Config(instrumentedPackages = AppStart.SANDBOX)}.
 */
public final class AppStart {

  /** Names the sandbox of the tests under the real start (the package holds no class). */
  public static final String SANDBOX = "standin.appstart";

  /**
   * Names a sandbox for a test that starts the app from its launcher itself, apart from
   * LaunchTest's (the default one) and from {@link #SANDBOX}: the start runs once a process.
   */
  public static final String LAUNCHER_SANDBOX = "standin.launcher";

  /**
   * Names the IM tests' sandbox: the IM binds its service once a process, with the Application of
   * that process, and Robolectric gives each test a new one; the IM tests sign in in a start of their own.
   */
  public static final String IM_SANDBOX = "standin.im";

  /** The Application the start ran under in this sandbox, and its external storage. */
  private static Application started;
  /**
   * The first test's directories, captured so every later test of the sandbox is pointed back to
   * them.
   */
  private static File startedStorage;
  private static File startedFiles;

  private AppStart() {}

  /** Starts the stand-ins and the app; answers the app once its start-up tasks are done. */
  public static App run() throws Exception {
    // Before any app code runs, so the hosts the start's clients reach already answer.
    Backend.start();
    // Before the start, as pages read the display's modes.
    Device.prepare();
    Application app = RuntimeEnvironment.getApplication();
    if (!(app instanceof App)) {
      throw new AssertionError("runs under the manifest's App, not " + app.getClass().getName());
    }
    // The host's quirk: its unbind calls onServiceDisconnected (with no name), a phone's doesn't.
    shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    // First call of the sandbox records; a second call within the same test (same Application)
    // changes nothing.
    if (started == null) {
      started = app;
      startedStorage = Environment.getExternalStorageDirectory();
      startedFiles = Environment.getExternalStoragePublicDirectory(null);
    } else if (started != app) {
      handOver(started, app);
      started = app;
    }
    // Set on every call, as this test's Application may be new; Await below fails the test if the
    // tasks don't finish within its limit.
    PrivacyPreferences.INSTANCE.setPrivacyAgreed(app, true);
    Await.until(AppInitializer.INSTANCE::isDone);
    // The instanceof check above guarantees the cast.
    return (App) app;
  }

  /**
   * The host's quirk: a phone's process has one Application and one storage, but Robolectric gives
   * each test a new Application (and new directories) while the start ran once, with the first
   * test's. What the start registered with that Application (activity lifecycle and component
   * callbacks) moves to this test's, and the storage stays the one the start's clients write to.
   */
  private static void handOver(Application from, Application to) {
    // Callbacks the target already holds, so none is registered twice.
    List<Application.ActivityLifecycleCallbacks> had = ReflectionHelpers.getField(to, "mActivityLifecycleCallbacks");
    for (Application.ActivityLifecycleCallbacks callback
        : ReflectionHelpers.<List<Application.ActivityLifecycleCallbacks>>getField(from, "mActivityLifecycleCallbacks")) {
      if (!had.contains(callback)) {
        to.registerActivityLifecycleCallbacks(callback);
      }
    }
    List<ComponentCallbacks> components =
        ReflectionHelpers.getField(ReflectionHelpers.getField(from, "mCallbacksController"), "mComponentCallbacks");
    // A null list is read as empty.
    for (ComponentCallbacks callback : components == null ? List.<ComponentCallbacks>of() : components) {
      to.registerComponentCallbacks(callback);
    }
    // This test's Environment now reports the first test's directories, where the start's clients
    // write.
    ShadowEnvironment.setExternalStorageDirectory(startedStorage.toPath());
    ShadowEnvironment.setExternalStoragePublicDirectory(startedFiles.toPath());
  }
}
