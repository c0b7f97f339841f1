/*
 * Callback that reports a result as a share platform paired with a content type.
 */
package unnamed;

import com.zendador.max.share.utils.ShareContentType;
import com.zendador.max.share.utils.SharePlatform;

public interface ResultListener4 {
    void onResult(SharePlatform platform, ShareContentType contentType);
}
