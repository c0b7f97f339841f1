/*
 * Plays the Dart side of the live push page against the app's native plugin. After AppStart.run,
 * the camera and microphone permissions are granted and LivePushActivity is built. The test then
 * takes the Flutter engine of the fragment in livePushContainer. Each call encodes a method name
 * and argument map with StandardMessageCodec and hands them to the DartExecutor as if Dart had
 * sent them, then waits for the reply. The calls must run in this order: createNativePusher with
 * identifier "7" comes first, and every later call goes to the channel "pusher_7" named from that
 * identifier.
 */
package com.zendador.max.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.zendador.max.App;
import com.zendador.max.R;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;

/**
 * Live push: the push page's Flutter side creates a pusher through the live plugin; the pusher
 * renders into the page's own video view, starts the camera and microphone, and pushes to the
 * stream URL it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class LivePushTest {

  private static final StandardMessageCodec CODEC = new StandardMessageCodec();

  @Test
  public void thePushPagesPusherRendersIntoItsViewAndPushes() throws Exception {
    App app = AppStart.run();
    // Granted before the page is built, ahead of the camera and microphone calls.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    LivePushActivity page = Robolectric.buildActivity(LivePushActivity.class).setup().get();
    LivePushFragment fragment = (LivePushFragment) page.getSupportFragmentManager().findFragmentById(R.id.livePushContainer);
    DartExecutor dart = fragment.getFlutterEngine().getDartExecutor();

    Map<String, Object> create = new HashMap<>();
    create.put("mode", 0);
    create.put("liveCoreMode", 2);
    create.put("identifier", "7");
    // 0 is the reply each step must return; isPushing answers 1 once pushing has started.
    assertEquals(0, call(dart, "com.zendador.flutter/live_manager", "createNativePusher", create));
    // 0: the page's own video view, attached, is the pusher's render view (-1 without one)
    assertEquals(0, call(dart, "pusher_7", "setRenderView", new HashMap<>()));
    Map<String, Object> camera = new HashMap<>();
    camera.put("frontCamera", true);
    assertEquals(0, call(dart, "pusher_7", "startCamera", camera));
    assertEquals(0, call(dart, "pusher_7", "startMicrophone", new HashMap<>()));
    Map<String, Object> push = new HashMap<>();
    push.put("url", "rtmp://push.live.example/live/shop7");
    assertEquals(0, call(dart, "pusher_7", "startPush", push));
    assertEquals(1, call(dart, "pusher_7", "isPushing", new HashMap<>()));
  }

  /** A method call the Dart side sends on the channel; the value it gets back. */
  private static Object call(DartExecutor dart, String channel, String method, Map<String, Object> args)
      throws InterruptedException {
    // The reply is wrapped in a one-element array, so a null decoded answer still differs from no
    // reply yet; Await.until polls until the callback has run.
    AtomicReference<Object[]> reply = new AtomicReference<>();
    dart.handleMessageFromDart(channel, CODEC.encodeMessage(new Object[] {method, args}),
        answer -> reply.set(new Object[] {answer == null ? null : CODEC.decodeMessage((ByteBuffer) answer)}));
    Await.until(() -> reply.get() != null);
    return reply.get()[0];
  }
}
