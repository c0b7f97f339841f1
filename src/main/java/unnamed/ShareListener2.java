/*
 * Callback that receives the chosen share channel together with the share parameters.
 */
package unnamed;

import com.zendador.max.share.bean.ShareParams;
import com.zendador.max.share.manager.ShareChannel;

public interface ShareListener2 {
    void onShare(ShareChannel channel, ShareParams shareParams);
}
