/*
 * Swaps in a process-wide ProxySelector that records every non-loopback host a connection asks
 * about, triggers the web engine's start through clearCookies, waits for its own threads, restores
 * the previous selector and expects nothing recorded.
 */
package com.zendador.mobile.webview;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.AppStart;
import unnamed.WebviewManager;

/**
 * The web engine started as logout starts it (clearing the pages' cookies): with the setting
 * max.backend it opens no connection off this machine (the X5 SDK's own config, download and
 * recovery hosts are fixed in it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class X5StartTest {

  @Test
  public void logoutsWebEngineStartStaysOnThisMachine() throws Exception {
    AppStart.run();
    List<String> hosts = new CopyOnWriteArrayList<>();
    ProxySelector before = ProxySelector.getDefault();
    ProxySelector.setDefault(new ProxySelector() {
      @Override
      public List<Proxy> select(URI uri) {
        // Loopback is not recorded, since the backend listens there; hosts arrive from the
        // engine's threads, hence the copy-on-write list.
        if (!"127.0.0.1".equals(uri.getHost()) && !"localhost".equals(uri.getHost())) {
          hosts.add(uri.getHost());
        }
        // Every connection still goes direct; the selector only observes.
        return Collections.singletonList(Proxy.NO_PROXY);
      }

      @Override
      public void connectFailed(URI uri, SocketAddress address, IOException e) {}
    });
    try {
      WebviewManager.instance.clearCookies();
      Thread.sleep(2000); // the SDK asks its hosts from threads of its own
    } finally {
      ProxySelector.setDefault(before);
    }
    // A snapshot copy, so the assertion prints exactly the hosts seen.
    assertEquals(new ArrayList<String>(), new ArrayList<>(hosts));
  }
}
