/*
 * Builds a fresh StartupTaskManager, empties its preset task tables and pending counter, registers
 * three Recording tasks wired A, then B, then C, and waits until all three ran and the all-done
 * callback captured the run list. Each task sleeps 100 ms before recording, so a task let in
 * before its dependency ended would record out of order. The callback copies the list at the
 * moment it fires, which shows it came after C.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.Await;

/**
 * The start-up task manager's dependency order. A task runs only once every task it
 * depends on has finished, across the main thread and the worker pools, and the all-done callback
 * comes once the thread tasks are through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartupTaskManagerTest {

  /**
   * Synchronized, as tasks record from the main thread and worker threads alike.
   */
  private final List<String> ran = Collections.synchronizedList(new ArrayList<>());

  @Test
  public void eachTaskRunsAfterAllItsDependenciesAndAllDoneComesLast() throws Exception {
    StartupTaskManager manager = new StartupTaskManager();
    // only this test's tasks: the app's own ones are left out of the run
    manager.mainTasks.clear();
    manager.threadTasks.clear();
    manager.tasksByName.clear();
    manager.dependencies.clear();
    // Reset together with the tables, so no count of the app's own tasks is left behind.
    manager.pendingThreadCount.set(0);
    // A on the main thread; B waits for A; C waits for both A and B
    manager.addThreadTask(new Recording(task("C", false, 1, Collections.emptyList(), Arrays.asList("A", "B"))));
    manager.addThreadTask(new Recording(task("B", false, 0, Arrays.asList("C"), Arrays.asList("A"))));
    manager.addMainTask(new Recording(task("A", true, 0, Arrays.asList("B", "C"), Collections.emptyList())));
    List<String> ranAtAllDone = Collections.synchronizedList(new ArrayList<>());
    // A Kotlin function value, hence the explicit Unit return.
    StartupTaskManager.setOnAllDone(manager, () -> {
      ranAtAllDone.addAll(ran);
      return kotlin.Unit.INSTANCE;
    });

    manager.start();

    // Both conditions, as the callback may fire only after the third task has recorded.
    Await.until(() -> ran.size() == 3 && !ranAtAllDone.isEmpty());
    assertEquals(Arrays.asList("A", "B", "C"), ran);
    assertEquals(Arrays.asList("A", "B", "C"), ranAtAllDone);
  }

  private static TaskConfig task(String name, boolean main, int threadType, List<String> children, List<String> depends) {
    return new TaskConfig(name, main, false, 0, threadType, name, children, depends);
  }

  /** Takes a little time, then records its name as done. */
  private final class Recording extends BaseTask {

    Recording(TaskConfig config) {
      super(config);
    }

    @Override
    public void execute() {
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        // Restores the interrupt flag so the interruption isn't lost to the pool thread.
        Thread.currentThread().interrupt();
      }
      ran.add(getName());
    }
  }
}
