/*
 * Binds two Flutter BasicMessageChannels, getCookies and getProxy, to a host-side PigeonRequest.
 * Each incoming message is ignored apart from triggering the call. The reply is always a map
 * holding either "result" with the returned value or "error" with PigeonApi.errorToMap output.
 * Calling setUp with a null instance removes both handlers.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.HashMap;
import java.util.Map;

public final class HttpHostApi {
  /**
   * Both channels encode and decode with this shared codec.
   */
  public static MessageCodec<Object> getCodec() {
    return PigeonApi.ResultMessageCodec.INSTANCE;
  }

  /**
   * Sets up an instance of `HttpHostApi` to handle messages through the `binaryMessenger`.
   */
  public static void setUp(BinaryMessenger binaryMessenger, PigeonApi.PigeonRequest instance) {
    {
      // getCookies answers with instance.getDefaultData().
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.HostHttpApi.getCookies", getCodec());
      if (instance != null) {
        channel.setMessageHandler((message, reply) -> {
          Map<String, Object> wrapped = new HashMap<>();
          try {
            wrapped.put("result", instance.getDefaultData());
          }
          catch (Error | RuntimeException exception) {
            wrapped.put("error", PigeonApi.errorToMap(exception));
          }
          reply.reply(wrapped);
        });
      } else {
        // A null handler unregisters the channel, so Flutter calls stop reaching the host.
        channel.setMessageHandler(null);
      }
    }
    {
      // getProxy answers with instance.getData().
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.HostHttpApi.getProxy", getCodec());
      if (instance != null) {
        channel.setMessageHandler((message, reply) -> {
          Map<String, Object> wrapped = new HashMap<>();
          try {
            wrapped.put("result", instance.getData());
          }
          catch (Error | RuntimeException exception) {
            wrapped.put("error", PigeonApi.errorToMap(exception));
          }
          reply.reply(wrapped);
        });
      } else {
        channel.setMessageHandler(null);
      }
    }
  }
}
