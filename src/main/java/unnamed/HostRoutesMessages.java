/*
 * Binds five named message channels to a HostRouterApi and turns each incoming message into one
 * call on it. Every handler expects an ArrayList whose first element is a RouteMessage. It answers
 * with a map holding either "result" or "error", the latter built by PigeonApi.errorToMap.
 * handleAction and handlePushToRoute reply from the api's asynchronous callback; the other three
 * call the api directly and reply once after it returns or throws. Passing a null api to setUp
 * clears all five handlers.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class HostRoutesMessages {
    /**
     * Calls removeRoute and replies with a null result. A null or non-list message, an empty list
     * or a null first element ends up in the catch and is sent back as an error instead of
     * escaping.
     */
    public static void handlePop(PigeonApi.HostRouterApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map wrapped = new HashMap();

        try {
            ArrayList args = (ArrayList) message;
            PigeonApi.RouteMessage paramsArg = (PigeonApi.RouteMessage) args.get(0);
            if (paramsArg == null) {
                throw new NullPointerException("paramsArg unexpectedly null.");
            }

            api.removeRoute(paramsArg);
            wrapped.put("result", (Object) null);
        } catch (Error | RuntimeException e) {
            wrapped.put("error", PigeonApi.errorToMap(e));
        }

        reply.reply(wrapped);
    }

    public static MessageCodec<Object> getCodec() {
        return (MessageCodec<Object>) PigeonApi.RouterMessageCodec.INSTANCE;
    }

    /**
     * Replies only when pushRouteWithResult calls success or error, or at once if the call itself
     * throws. Until then the channel's reply stays pending.
     */
    public static void handleAction(PigeonApi.HostRouterApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map wrapped = new HashMap();

        try {
            ArrayList args = (ArrayList) message;
            PigeonApi.RouteMessage paramsArg = (PigeonApi.RouteMessage) args.get(0);
            if (paramsArg == null) {
                throw new NullPointerException("paramsArg unexpectedly null.");
            }

            api.pushRouteWithResult(paramsArg, new PigeonApi.ApiResult<PigeonApi.PageDataMessage>() {
                public void success(PigeonApi.PageDataMessage result) {
                    wrapped.put("result", result);
                    reply.reply(wrapped);
                }

                public void error(Throwable error) {
                    wrapped.put("error", PigeonApi.errorToMap(error));
                    reply.reply(wrapped);
                }
            });
        } catch (Error | RuntimeException e) {
            wrapped.put("error", PigeonApi.errorToMap(e));
            reply.reply(wrapped);
        }
    }

    /**
     * Follows the same flow as handleAction but goes through pushRoute. The wrapped map carries
     * whichever key the callback or the catch sets.
     */
    public static void handlePushToRoute(PigeonApi.HostRouterApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map wrapped = new HashMap();

        try {
            ArrayList args = (ArrayList) message;
            PigeonApi.RouteMessage paramsArg = (PigeonApi.RouteMessage) args.get(0);
            if (paramsArg == null) {
                throw new NullPointerException("paramsArg unexpectedly null.");
            }

            api.pushRoute(paramsArg, new PigeonApi.ApiResult<PigeonApi.PageDataMessage>() {
                public void success(PigeonApi.PageDataMessage result) {
                    wrapped.put("result", result);
                    reply.reply(wrapped);
                }

                public void error(Throwable error) {
                    wrapped.put("error", PigeonApi.errorToMap(error));
                    reply.reply(wrapped);
                }
            });
        } catch (Error | RuntimeException e) {
            wrapped.put("error", PigeonApi.errorToMap(e));
            reply.reply(wrapped);
        }
    }

    /**
     * Delegates to replaceRoute. It replies with a null result, or with the error if unpacking the
     * argument or the call threw.
     */
    public static void handlePopUntil(PigeonApi.HostRouterApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map wrapped = new HashMap();

        try {
            ArrayList args = (ArrayList) message;
            PigeonApi.RouteMessage paramsArg = (PigeonApi.RouteMessage) args.get(0);
            if (paramsArg == null) {
                throw new NullPointerException("paramsArg unexpectedly null.");
            }

            api.replaceRoute(paramsArg);
            wrapped.put("result", (Object) null);
        } catch (Error | RuntimeException e) {
            wrapped.put("error", PigeonApi.errorToMap(e));
        }

        reply.reply(wrapped);
    }

    /**
     * Replies with the value returned by popRoute as the result.
     */
    public static void handleRegisterUrls(PigeonApi.HostRouterApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map wrapped = new HashMap();

        try {
            ArrayList args = (ArrayList) message;
            PigeonApi.RouteMessage paramsArg = (PigeonApi.RouteMessage) args.get(0);
            if (paramsArg == null) {
                throw new NullPointerException("paramsArg unexpectedly null.");
            }

            wrapped.put("result", api.popRoute(paramsArg));
        } catch (Error | RuntimeException e) {
            wrapped.put("error", PigeonApi.errorToMap(e));
        }

        reply.reply(wrapped);
    }

    /**
     * All five channels share the codec from getCodec. A non-null api is captured by each handler
     * lambda, while a null api replaces every handler with null and detaches whatever api was set
     * before.
     */
    public static void setUp(BinaryMessenger messenger, PigeonApi.HostRouterApi api) {
        BasicMessageChannel channel;
        channel = new BasicMessageChannel<>(messenger, "dev.flutter.pigeon.HostRoutesApi.handleAction", getCodec());
        if (api != null) {
            channel.setMessageHandler((message, reply) -> handleAction(api, message, reply));
        } else {
            channel.setMessageHandler(null);
        }

        channel = new BasicMessageChannel<>(messenger, "dev.flutter.pigeon.HostRoutesApi.pushToRoute", getCodec());
        if (api != null) {
            channel.setMessageHandler((message, reply) -> handlePushToRoute(api, message, reply));
        } else {
            channel.setMessageHandler(null);
        }

        channel = new BasicMessageChannel<>(messenger, "dev.flutter.pigeon.HostRoutesApi.pop", getCodec());
        if (api != null) {
            channel.setMessageHandler((message, reply) -> handlePop(api, message, reply));
        } else {
            channel.setMessageHandler(null);
        }

        channel = new BasicMessageChannel<>(messenger, "dev.flutter.pigeon.HostRoutesApi.popUntil", getCodec());
        if (api != null) {
            channel.setMessageHandler((message, reply) -> handlePopUntil(api, message, reply));
        } else {
            channel.setMessageHandler(null);
        }

        channel = new BasicMessageChannel<>(messenger, "dev.flutter.pigeon.HostRoutesApi.registerUrls", getCodec());
        if (api != null) {
            channel.setMessageHandler((message, reply) -> handleRegisterUrls(api, message, reply));
        } else {
            channel.setMessageHandler(null);
        }
    }

}
