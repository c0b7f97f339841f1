/*
 * One-argument function that shareTo passes to the video page. Given a video URL string, it
 * records a video-share tracking event with the captured page name and alias.
 */
package com.zendador.max.share.ui.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.TrackingHelper;
import kotlin.Unit;

public final class VideoTrackCallback extends Lambda implements Function1 {
    public final String $localPageName;
    public final String $localAlias;

    public VideoTrackCallback(String pageName, String alias) {
        super(1);
        this.$localPageName = pageName;
        this.$localAlias = alias;
    }

    @Override
    public Object invoke(Object videoUrl) {
        // Casts the argument to String and returns Unit, as a Kotlin function is expected to.
        invoke((String) videoUrl);
        return Unit.INSTANCE;
    }

    public final void invoke(String videoUrl) {
        TrackingHelper inject = TrackingHelper.INSTANCE;
        String pageName = this.$localPageName;
        // A null page name or alias is sent as an empty string; the URL is passed unchanged.
        if (pageName == null) {
            pageName = "";
        }
        String alias = this.$localAlias;
        if (alias == null) {
            alias = "";
        }
        inject.trackVideoShare(pageName, videoUrl, alias);
    }
}
