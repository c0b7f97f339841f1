/*
 * Abstract, immutable base holding the four settings of a notification channel: an id, a display
 * name, a description and a sound Uri. The constructor rejects null for each of them through
 * Kotlin's parameter checks before any assignment. Subclasses and callers of the getters can
 * therefore rely on non-null values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

public abstract class NotificationChannelConfig {
    public final String channelId;
    public final String channelName;
    public final String channelDescription;
    public final Uri channelSoundUri;

    public NotificationChannelConfig(String channelId, String channelName, String channelDescibtion, Uri channelSoundUri) {
        // Each check throws at the first null argument, naming that parameter, before any field is
        // set.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(channelDescibtion, "channelDescibtion");
        Intrinsics.checkNotNullParameter(channelSoundUri, "channelSoundUri");
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelDescription = channelDescibtion;
        this.channelSoundUri = channelSoundUri;
    }

    public final String getChannelDescription() {
        return this.channelDescription;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final Uri getChannelSoundUri() {
        return this.channelSoundUri;
    }
}
