package io.flutter.plugin.common;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Stand-in for the Flutter embedding's MethodChannel (not served): the members the app calls.
 * Calls coming in are decoded as a (method, arguments) pair; replies are sent back encoded.
 */
public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec = new StandardMessageCodec();

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMessage(new Serializable[] {method, (Serializable) arguments}),
                callback == null ? null : reply -> {
                    if (reply == null) {
                        callback.notImplemented();
                    } else {
                        // Any non-null reply reaches success, an error reply included, while
                        // Flutter's decodes an envelope and calls error for an error reply.
                        callback.success(codec.decodeMessage(reply));
                    }
                });
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Object[] call = (Object[]) codec.decodeMessage(message);
            handler.onMethodCall(new MethodCall((String) call[0], call.length > 1 ? call[1] : null), new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(codec.encodeMessage(result));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    // Details go as their string, null as "null", while Flutter's codec encodes
                    // the value itself.
                    reply.reply(codec.encodeMessage(Arrays.asList(errorCode, errorMessage, String.valueOf(errorDetails))));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
