package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter embedding's BinaryMessenger (io.flutter:flutter_embedding, not served):
 * the members the app calls. With no Dart side in this build, nothing answers a sent message.
 */
public interface BinaryMessenger {

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options);

    interface TaskQueue {
    }

    /**
     * Empty here, while Flutter's TaskQueueOptions holds an is-serial flag with its setter.
     */
    class TaskQueueOptions {
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
