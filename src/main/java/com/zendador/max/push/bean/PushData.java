/*
 * Immutable carrier for one push message's five strings: unique id, title, content, uri and
 * params. Construction fails fast on any null, and the getters only return the stored values.
 * params is kept as a plain String, so any structure inside it is left for callers to parse.
 */
package com.zendador.max.push.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PushData {

    private final String uniqueId;
    private final String title;
    private final String content;
    private final String uri;
    private final String params;

    /**
     * All five checks run before any assignment, so a null in any position, for example uri,
     * throws with that parameter's name and nothing is stored.
     */
    public PushData(@NotNull String uniqueId, @NotNull String title, @NotNull String content, @NotNull String uri, @NotNull String params) {
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(params, "params");
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.uri = uri;
        this.params = params;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getParams() {
        return this.params;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getUniqueId() {
        return this.uniqueId;
    }

    @NotNull
    public final String getUri() {
        return this.uri;
    }

}
