/*
 * Starts the app, hosts a GuangFlutterFragment for the home route in a plain FragmentActivity and
 * talks to its engine's DartExecutor as the Dart side would. handleAction sends one pigeon-encoded
 * route message, runs the main looper and decodes the single reply as a map holding either result
 * or error.
 */
package com.zendador.flutter.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import unnamed.ContainerParams;
import unnamed.HostRoutesMessages;
import unnamed.PigeonApi;

/**
 * The home tab's native side: the container the main page makes for "home/page" runs an engine
 * whose pigeon host APIs take what the Dart side sends and answer it through the container's
 * dispatcher; an action nobody handles is answered with an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFeedContainerTest {

  @Test
  public void theHomeTabAnswersTheDartSidesActions() throws Exception {
    AppStart.run();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    GuangFlutterFragment home = GuangFlutterFragment.newInstance(new ContainerParams("home/page"));
    // commitNow attaches the fragment at once, so its container id and engine exist for the next
    // lines.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    // The container's path is the route plus a query parameter carrying its own container id.
    assertTrue(home.getPath().startsWith("home/page?__gfl_container_id=" + home.getContainerId()));
    DartExecutor dart = home.getFlutterEngine().getDartExecutor();

    Map<Object, Object> disable = new HashMap<>();
    disable.put("disable", true);
    Map<?, ?> answer = handleAction(dart, "disableBackButton", disable);
    assertTrue(home.isBackButtonDisabled());
    assertTrue(answer.containsKey("result"));

    // An unknown route is still answered, with an error entry and no result.
    Map<?, ?> unknown = handleAction(dart, "home/noSuchAction", Collections.emptyMap());
    assertNotNull(unknown.get("error"));
    assertFalse(unknown.containsKey("result"));
  }

  /** Sends a route message on the HostRoutesApi's handleAction channel, as the Dart side does. */
  private static Map<?, ?> handleAction(DartExecutor dart, String route, Map<Object, Object> data) {
    PigeonApi.RouteMessage message = new PigeonApi.RouteMessage();
    message.setRoute(route);
    // Copied into a HashMap, so an immutable map such as Collections.emptyMap is never handed to
    // the message.
    message.setData(new HashMap<>(data));
    List<Object> args = new ArrayList<>();
    args.add(message);
    ByteBuffer sent = HostRoutesMessages.getCodec().encodeMessage(args);
    // encodeMessage leaves the buffer's position at its end; rewinding lets the receiver read from
    // the start.
    sent.rewind();
    List<Object> replies = new ArrayList<>();
    dart.handleMessageFromDart("dev.flutter.pigeon.HostRoutesApi.handleAction", sent,
        reply -> replies.add(reply == null ? null : HostRoutesMessages.getCodec().decodeMessage((ByteBuffer) reply.rewind())));
    // In paused looper mode, work posted to the main looper runs only when it is idled, so the
    // reply is delivered here before it is counted.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, replies.size());
    return (Map<?, ?>) replies.get(0);
  }
}
