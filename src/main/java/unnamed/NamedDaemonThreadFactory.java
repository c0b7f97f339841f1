/*
 * Creates daemon threads that all carry the same fixed name, so these threads never keep the JVM
 * from exiting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
  public final String threadName;

  public NamedDaemonThreadFactory(String name) {
    this.threadName = name;
  }

  @Override
    public final Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable);
    thread.setName(this.threadName);
    thread.setDaemon(true);
    return thread;
  }
}
