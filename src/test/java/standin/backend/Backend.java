/*
 * Reads the port from max.backend, probes it with a 200 ms connect, and when nothing answers
 * launches BackendServer with this JVM's java binary and class path, then polls up to 100 times at
 * 100 ms. synchronized, so callers on several threads launch it once.
 */
package standin.backend;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the backend stand-in (stubs/standin/backend/BackendServer) in a process of its own, once
 * per run, on the port of the setting max.backend, which also points the app's hosts at it; the
 * process ends with this JVM.
 */
public final class Backend {

  private Backend() {}

  /** The stand-in's address (the setting max.backend), started if nothing answers there yet. */
  public static synchronized String start() throws IOException, InterruptedException {
    String address = System.getProperty("max.backend");
    int port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1).replaceAll("\\D", ""));
    if (!answers(port)) {
      String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
      Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
          BackendServer.class.getName(), String.valueOf(port)).inheritIO().redirectInput(ProcessBuilder.Redirect.PIPE).start();
      Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
      // After about 10 s without an answer it returns the address anyway, and the caller's first
      // request fails instead.
      for (int i = 0; i < 100 && !answers(port); i++) {
        Thread.sleep(100);
      }
    }
    return address;
  }

  private static boolean answers(int port) {
    try (Socket socket = new Socket()) {
      socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
