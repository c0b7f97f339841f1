/*
 * Immutable holder for a push type, a task id and a numeric message id; the getters return exactly
 * what the constructor received.
 */
package com.zendador.max.push.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Params {

    private final String pushType;
    private final String taskId;
    private final long messageId;

    /**
     * Both strings are checked before any field is set, so a null throws from the Kotlin runtime,
     * naming the parameter, and no half-built object escapes.
     */
    public Params(@NotNull String pushType, @NotNull String taskId, long messageId) {
        Intrinsics.checkNotNullParameter(pushType, "pushType");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.pushType = pushType;
        this.taskId = taskId;
        this.messageId = messageId;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    @NotNull
    public final String getPushType() {
        return this.pushType;
    }

    @NotNull
    public final String getTaskId() {
        return this.taskId;
    }

}
