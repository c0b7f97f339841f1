/*
 * Two onShare overloads with empty defaults, told apart by their argument types. An implementer
 * overrides just the one its screen calls, and the other stays a no-op.
 */
package unnamed;

import com.zendador.max.share.manager.ShareChannel;
import com.zendador.max.share.utils.ShareContentType;
import com.zendador.max.share.utils.SharePlatform;

/**
 * Told what the user shared: the channel picked on a share board, or the platform and kind of
 * content shared from the custom material editor. A listener answers the one it is given for.
 */
public interface ShareListener {
    default void onShare(ShareChannel channel) {
    }

    default void onShare(SharePlatform platform, ShareContentType contentType) {
    }
}
